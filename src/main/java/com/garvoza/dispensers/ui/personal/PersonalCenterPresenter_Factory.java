/*
 * Dagger factory for PersonalCenterPresenter. Each get() calls createPresenter, which builds a
 * presenter from the current user and app service providers and then runs the members injector on
 * it. Every call therefore returns a new instance.
 */
package com.garvoza.dispensers.ui.personal;

import com.garvoza.dispensers.rest.service.AppService;
import com.garvoza.dispensers.rest.service.UserService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalCenterPresenter_Factory implements Factory<PersonalCenterPresenter> {
    private final MembersInjector<PersonalCenterPresenter> membersInjector;
    private final Provider<UserService> userServiceProvider;
    private final Provider<AppService> appServiceProvider;

    @Override
    public PersonalCenterPresenter get() {
        return createPresenter();
    }

    public PersonalCenterPresenter_Factory(
            MembersInjector<PersonalCenterPresenter> membersInjector,
            Provider<UserService> userServiceProvider,
            Provider<AppService> appServiceProvider) {
        // These null checks run only with JVM assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert appServiceProvider != null;
        this.appServiceProvider = appServiceProvider;
    }

    public PersonalCenterPresenter createPresenter() {
        PersonalCenterPresenter presenter =
                new PersonalCenterPresenter(userServiceProvider.get(), appServiceProvider.get());
        // Members injection runs after the constructor, so the services passed to the constructor
        // are already set when any injected fields are filled in.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<PersonalCenterPresenter> create(
            MembersInjector<PersonalCenterPresenter> membersInjector,
            Provider<UserService> userServiceProvider,
            Provider<AppService> appServiceProvider) {
        return new PersonalCenterPresenter_Factory(
                membersInjector, userServiceProvider, appServiceProvider);
    }
}
