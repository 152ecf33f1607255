package com.garvoza.dispensers.ui.bank.edit;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

public final class BankEditActivity_MembersInjector implements hu.a_2<BankEditActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<BankEditPresenter>> supertypeInjector;
  private final hz.a_2<BankEditPresenter> presenterProvider;

  public BankEditActivity_MembersInjector(
      hu.a_2<DispensersBaseBindPresentActivity<BankEditPresenter>> supertypeInjector,
      hz.a_2<BankEditPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(BankEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<BankEditActivity> create(
      hu.a_2<DispensersBaseBindPresentActivity<BankEditPresenter>> supertypeInjector,
      hz.a_2<BankEditPresenter> presenterProvider) {
    return new BankEditActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
