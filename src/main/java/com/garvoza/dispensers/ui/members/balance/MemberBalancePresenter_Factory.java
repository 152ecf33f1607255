/*
 * Dagger factory for MemberBalancePresenter. get() constructs a new presenter with the
 * MemberService from serviceProvider, then runs membersInjector on it. Each get() call therefore
 * builds a fresh instance. The static create method pairs the two dependencies into a factory.
 */
package com.garvoza.dispensers.ui.members.balance;

import com.garvoza.dispensers.rest.service.MemberService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberBalancePresenter_Factory implements Factory<MemberBalancePresenter> {
  private final MembersInjector<MemberBalancePresenter> membersInjector;
  private final Provider<MemberService> serviceProvider;

  public MemberBalancePresenter_Factory(
      MembersInjector<MemberBalancePresenter> membersInjector,
      Provider<MemberService> serviceProvider) {
    // These null checks only take effect when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MemberBalancePresenter get() {
    MemberBalancePresenter instance = new MemberBalancePresenter(serviceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberBalancePresenter> create(
      MembersInjector<MemberBalancePresenter> membersInjector,
      Provider<MemberService> serviceProvider) {
    return new MemberBalancePresenter_Factory(membersInjector, serviceProvider);
  }
}
