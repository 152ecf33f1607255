/*
 * Implements the dependency injection for the account add screen. injectMembers first runs the
 * injector for the generic base activity, then sets the presenter field from the provider. The
 * static create method is how callers obtain an instance.
 */
package com.garvoza.dispensers.ui.accountmanager;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import app.account.presenter.AccountEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerAddActivity_MembersInjector implements MembersInjector<AccountManagerAddActivity> {
    private final MembersInjector<DispensersBaseBindPresentActivity<AccountEditPresenter>> supertypeInjector;
    private final Provider<AccountEditPresenter> presenterProvider;

    public AccountManagerAddActivity_MembersInjector(MembersInjector<DispensersBaseBindPresentActivity<AccountEditPresenter>> supertypeInjector,
                                Provider<AccountEditPresenter> presenterProvider) {
        // Java assertions run only when they are enabled. With them off, a null argument is stored
        // as is, and the failure shows up later, on the first injectMembers call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AccountManagerAddActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class members are injected first, and only after that is this class's own field
        // set.
        supertypeInjector.injectMembers(instance);
        // get() is called once per injection, so whether screens share a presenter depends on how
        // the provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<AccountManagerAddActivity> create(MembersInjector<DispensersBaseBindPresentActivity<AccountEditPresenter>> supertypeInjector,
                                             Provider<AccountEditPresenter> presenterProvider) {
        return new AccountManagerAddActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
