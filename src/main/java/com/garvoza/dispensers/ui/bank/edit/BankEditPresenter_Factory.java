package com.garvoza.dispensers.ui.bank.edit;

import com.garvoza.dispensers.rest.service.UserService;

public final class BankEditPresenter_Factory implements hv.a_2<BankEditPresenter> {
  private final hu.a_2<BankEditPresenter> membersInjector;
  private final hz.a_2<UserService> userServiceProvider;

  public BankEditPresenter_Factory(
      hu.a_2<BankEditPresenter> membersInjector,
      hz.a_2<UserService> userServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public BankEditPresenter b() {
    BankEditPresenter instance = new BankEditPresenter(userServiceProvider.b());
    membersInjector.a(instance);
    return instance;
  }

  public static hv.a_2<BankEditPresenter> create(
      hu.a_2<BankEditPresenter> membersInjector,
      hz.a_2<UserService> userServiceProvider) {
    return new BankEditPresenter_Factory(membersInjector, userServiceProvider);
  }
}
