/*
 * Injects BankActivity's dependencies: the base-class injector runs first, then the presenter
 * field is filled from its provider.
 */
package com.garvoza.dispensers.ui.bank;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankActivityMembersInjector implements MembersInjector<BankActivity> {
    private final MembersInjector<DispensersBaseBindPresentActivity<BankPresenter>> parentInjector;
    private final Provider<BankPresenter> presenterProvider;

    public BankActivityMembersInjector(MembersInjector<DispensersBaseBindPresentActivity<BankPresenter>> parentInjector, Provider<BankPresenter> presenterProvider) {
        // Java asserts run only when assertions are enabled, so otherwise a null argument passes
        // here and fails only on first use.
        assert parentInjector != null;

        this.parentInjector = parentInjector;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BankActivity instance) {
        if(instance == null) {
            // A null activity fails at once, before any injector runs.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.parentInjector.injectMembers(instance);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static entry that only wraps the constructor.
     */
    public static MembersInjector<BankActivity> create(MembersInjector<DispensersBaseBindPresentActivity<BankPresenter>> parentInjector, Provider<BankPresenter> presenterProvider) {
        return new BankActivityMembersInjector(parentInjector, presenterProvider);
    }
}
