/*
 * Same injection flow as the presenter-less base, for activities bound to a presenter of type P.
 * The injector is built from the application's AppInjector and passed to inject before the base
 * onCreate, then shared through getActivityInjector.
 */
package com.garvoza.dispensers.base.activity;

import android.os.Bundle;

import com.garvoza.business.core.base.activity.BaseBindPresenterActivity;

import app.di.ActivityInjector;
import app.di2.ShopServiceModule;
import app.provider.AppInjectorProvider;
import app.provider.ComponentProvider;

import loading.presenter.CallbackHolder;

/**
 * 带Presenter的Activity基类, 在initActivity之前完成注入
 */
public abstract class DispensersBaseBindPresentActivity<P extends CallbackHolder> extends BaseBindPresenterActivity<P>
        implements ComponentProvider {

    protected ActivityInjector activityInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityInjector = ((AppInjectorProvider) getApplication()).getAppInjector()
                .createActivityInjector(new ShopServiceModule(this));
        inject(activityInjector);
        // Runs after inject, so the base onCreate sees injected fields.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityInjector getActivityInjector() {
        return activityInjector;
    }

    protected abstract void inject(ActivityInjector injector);
}
