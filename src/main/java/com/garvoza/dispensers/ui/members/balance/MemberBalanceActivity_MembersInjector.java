/*
 * Dagger members injector for MemberBalanceActivity. injectMembers first runs the base-class
 * injector for DispensersBaseBindPresentActivity, then sets the presenter field from
 * presenterProvider. A null instance throws NullPointerException. The static create method builds
 * an injector from the two dependencies.
 */
package com.garvoza.dispensers.ui.members.balance;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberBalanceActivity_MembersInjector implements MembersInjector<MemberBalanceActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<MemberBalancePresenter>>
      baseInjector;
  private final Provider<MemberBalancePresenter> presenterProvider;

  public MemberBalanceActivity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<MemberBalancePresenter>> baseInjector,
      Provider<MemberBalancePresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MemberBalanceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so the subclass field is assigned last.
    baseInjector.injectMembers(instance);
    // Each call asks the provider again; whether the same presenter is returned depends on the
    // provider's scoping.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MemberBalanceActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<MemberBalancePresenter>> baseInjector,
      Provider<MemberBalancePresenter> presenterProvider) {
    return new MemberBalanceActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
