package com.garvoza.dispensers.ui.members.balance;

import com.garvoza.dispensers.rest.service.MemberService;

/**
 * Builds a MemberBalancePresenter with a service from serviceProvider, then passes it to
 * membersInjector.
 */
public final class MemberBalancePresenter_Factory implements hv.a_2<MemberBalancePresenter> {
  private final hu.a_2<MemberBalancePresenter> membersInjector;
  private final hz.a_2<MemberService> serviceProvider;

  public MemberBalancePresenter_Factory(
      hu.a_2<MemberBalancePresenter> membersInjector,
      hz.a_2<MemberService> serviceProvider) {
    // These asserts only run with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MemberBalancePresenter b() {
    MemberBalancePresenter instance = new MemberBalancePresenter(serviceProvider.b());
    membersInjector.a(instance);
    return instance;
  }

  public static hv.a_2<MemberBalancePresenter> create(
      hu.a_2<MemberBalancePresenter> membersInjector,
      hz.a_2<MemberService> serviceProvider) {
    return new MemberBalancePresenter_Factory(membersInjector, serviceProvider);
  }
}
