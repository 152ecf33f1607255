/*
 * Fills the @Inject members of a BankEditActivity: the base activity's members are injected first,
 * then presenter receives a value from its provider.
 */
package com.garvoza.dispensers.ui.bank.edit;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankEditActivity_MembersInjector implements MembersInjector<BankEditActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<BankEditPresenter>> supertypeInjector;
  private final Provider<BankEditPresenter> presenterProvider;

  public BankEditActivity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<BankEditPresenter>> supertypeInjector,
      Provider<BankEditPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BankEditActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BankEditActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<BankEditPresenter>> supertypeInjector,
      Provider<BankEditPresenter> presenterProvider) {
    return new BankEditActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
