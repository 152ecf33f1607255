package com.garvoza.dispensers.ui.members.balance;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

public final class MemberBalanceActivity_MembersInjector implements hu.a_2<MemberBalanceActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<MemberBalancePresenter>>
      baseInjector;
  private final hz.a_2<MemberBalancePresenter> presenterProvider;

  public MemberBalanceActivity_MembersInjector(
      hu.a_2<DispensersBaseBindPresentActivity<MemberBalancePresenter>> baseInjector,
      hz.a_2<MemberBalancePresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(MemberBalanceActivity instance) {
    // A null target fails here, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before this class's presenter field.
    baseInjector.a(instance);
    // Takes a fresh value from presenterProvider on every injection.
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<MemberBalanceActivity> create(
      hu.a_2<DispensersBaseBindPresentActivity<MemberBalancePresenter>> baseInjector,
      hz.a_2<MemberBalancePresenter> presenterProvider) {
    return new MemberBalanceActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
