/*
 * Builds a BankPresenter on each get call: the UserService from its provider goes to the
 * constructor, then the members injector runs on the new instance.
 */
package com.garvoza.dispensers.ui.bank;

import com.garvoza.dispensers.rest.service.UserService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankPresenterFactory implements Factory<BankPresenter> {
    private final MembersInjector<BankPresenter> membersInjector;
    private final Provider<UserService> userServiceProvider;

    /**
     * Null arguments are caught here only when Java assertions are enabled.
     */
    public BankPresenterFactory(MembersInjector<BankPresenter> membersInjector, Provider<UserService> userServiceProvider) {
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert userServiceProvider != null;

        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public BankPresenter get() {
        // A new instance is made on every call to get.
        BankPresenter instance = new BankPresenter(this.userServiceProvider.get());
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry that only wraps the constructor.
     */
    public static Factory<BankPresenter> create(MembersInjector<BankPresenter> membersInjector, Provider<UserService> userServiceProvider) {
        return new BankPresenterFactory(membersInjector, userServiceProvider);
    }
}
