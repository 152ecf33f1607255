/*
 * Injects a LoginActivity: the base-class injector runs first, then the presenter field gets a
 * LoginPresenter from the provider. create is the static entry point that builds one.
 */
package com.garvoza.dispensers.ui.login;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<LoginPresenter>>
      superMembersInjector;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<LoginPresenter>> superMembersInjector,
      Provider<LoginPresenter> presenterProvider) {
    // These asserts take effect only when assertions are enabled; otherwise a null argument fails
    // later, inside injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is rejected at once rather than failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<LoginPresenter>> superMembersInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(superMembersInjector, presenterProvider);
  }
}
