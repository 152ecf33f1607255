/*
 * Supplies LoginPresenter instances. Each get() takes a LoginService from its provider, passes it
 * to the constructor, then runs the members injector on the new presenter before returning it.
 */
package com.garvoza.dispensers.ui.login;

import com.garvoza.dispensers.rest.service.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> presenterMembersInjector;
  private final Provider<LoginService> loginServiceProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> presenterMembersInjector,
      Provider<LoginService> loginServiceProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        new LoginPresenter(
            loginServiceProvider.get());
    // Member injection can only follow construction, and it finishes before any caller receives
    // the presenter.
    presenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> presenterMembersInjector,
      Provider<LoginService> loginServiceProvider) {
    return new LoginPresenter_Factory(presenterMembersInjector, loginServiceProvider);
  }
}
