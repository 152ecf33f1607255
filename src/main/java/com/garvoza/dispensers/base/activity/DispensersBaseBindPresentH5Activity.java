/*
 * Injection base for H5 pages. It builds the activity injector, injects, runs the web base
 * onCreate, and then gives subclasses a hook to restore their top-right menu.
 */
package com.garvoza.dispensers.base.activity;

import android.os.Bundle;

import com.garvoza.business.core.base.activity.BaseWebActivity;

import app.di.ActivityInjector;
import app.di2.ShopServiceModule;
import app.provider.AppInjectorProvider;
import app.provider.ComponentProvider;

import loading.presenter.CallbackHolder;

/**
 * H5页面基类, 在initActivity之前完成注入
 */
public abstract class DispensersBaseBindPresentH5Activity<P extends CallbackHolder> extends BaseWebActivity<P>
        implements ComponentProvider {

    protected ActivityInjector activityInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Needs an application that implements AppInjectorProvider.
        activityInjector = ((AppInjectorProvider) getApplication()).getAppInjector()
                .createActivityInjector(new ShopServiceModule(this));
        inject(activityInjector);
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the page is set up first; the bundle is null on a first
        // launch.
        restoreMenuAction(savedInstanceState);
    }

    @Override
    public ActivityInjector getActivityInjector() {
        return activityInjector;
    }

    protected abstract void inject(ActivityInjector injector);

    /**
     * 页面重建时恢复右上角菜单
     */
    protected void restoreMenuAction(Bundle savedInstanceState) {
    }
}
