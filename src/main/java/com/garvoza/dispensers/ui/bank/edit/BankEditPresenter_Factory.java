/*
 * Builds a new BankEditPresenter on each get() call. It passes a UserService from its provider to
 * the constructor, then runs the members injector on the new instance so its @Inject fields are
 * filled as well. create() is the static entry point that wires in both dependencies.
 */
package com.garvoza.dispensers.ui.bank.edit;

import com.garvoza.dispensers.rest.service.UserService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankEditPresenter_Factory implements Factory<BankEditPresenter> {
  private final MembersInjector<BankEditPresenter> membersInjector;
  private final Provider<UserService> userServiceProvider;

  public BankEditPresenter_Factory(
      MembersInjector<BankEditPresenter> membersInjector,
      Provider<UserService> userServiceProvider) {
    // Both dependencies are required; these asserts fire only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public BankEditPresenter get() {
    BankEditPresenter instance = new BankEditPresenter(userServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankEditPresenter> create(
      MembersInjector<BankEditPresenter> membersInjector,
      Provider<UserService> userServiceProvider) {
    return new BankEditPresenter_Factory(membersInjector, userServiceProvider);
  }
}
