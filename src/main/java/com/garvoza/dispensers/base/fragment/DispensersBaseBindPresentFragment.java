/*
 * Fragment base bound to a presenter. Inside initFragment it builds its injector from the host
 * activity's injector and injects before the base initFragment runs.
 */
package com.garvoza.dispensers.base.fragment;

import android.view.View;

import com.garvoza.business.core.base.fragment.BaseBindPresenterFragment;

import app.di.FragmentInjector;
import app.di2.FragmentModule;
import app.provider.ComponentProvider;

import loading.presenter.CallbackHolder;

/**
 * 带Presenter的fragment基类, 注入器取自所在Activity(ComponentProvider)
 */
public abstract class DispensersBaseBindPresentFragment<P extends CallbackHolder> extends BaseBindPresenterFragment<P> {

    protected FragmentInjector mDispensersFragmentComponent;

    @Override
    public void initFragment(View contentView) {
        // The host must implement ComponentProvider and have finished its own onCreate injection,
        // or the cast fails or the injector is null.
        mDispensersFragmentComponent = ((ComponentProvider) getActivity()).getActivityInjector()
                .createFragmentInjector(new FragmentModule(this));
        inject(mDispensersFragmentComponent);
        super.initFragment(contentView);
    }

    protected abstract void inject(FragmentInjector injector);
}
