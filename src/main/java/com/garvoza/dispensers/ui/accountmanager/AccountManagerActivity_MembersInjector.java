package com.garvoza.dispensers.ui.accountmanager;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import app.account.presenter.AccountListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
    private final MembersInjector<DispensersBaseBindPresentActivity<AccountListPresenter>> supertypeInjector;
    private final Provider<AccountListPresenter> presenterProvider;

    public AccountManagerActivity_MembersInjector(MembersInjector<DispensersBaseBindPresentActivity<AccountListPresenter>> supertypeInjector,
                                Provider<AccountListPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AccountManagerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<AccountManagerActivity> create(MembersInjector<DispensersBaseBindPresentActivity<AccountListPresenter>> supertypeInjector,
                                             Provider<AccountListPresenter> presenterProvider) {
        return new AccountManagerActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
