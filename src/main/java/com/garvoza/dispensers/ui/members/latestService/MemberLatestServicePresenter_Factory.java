/*
 * Dagger factory that builds the presenter by passing a provided MemberService to its constructor
 * and then running member injection on the new instance. Each get builds a new presenter.
 */
package com.garvoza.dispensers.ui.members.latestService;

import com.garvoza.dispensers.rest.service.MemberService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberLatestServicePresenter_Factory implements Factory<MemberLatestServicePresenter> {
  private final MembersInjector<MemberLatestServicePresenter> presenterInjector;
  private final Provider<MemberService> serviceProvider;

  public MemberLatestServicePresenter_Factory(
      MembersInjector<MemberLatestServicePresenter> presenterInjector, 
      Provider<MemberService> serviceProvider) {  
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MemberLatestServicePresenter get() {  
    // Constructor injection happens first, and members are injected only once the instance exists.
    MemberLatestServicePresenter instance = new MemberLatestServicePresenter(serviceProvider.get());
    presenterInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point for building the factory from its two dependencies.
   */
  public static Factory<MemberLatestServicePresenter> create(
      MembersInjector<MemberLatestServicePresenter> presenterInjector, 
      Provider<MemberService> serviceProvider) {  
    return new MemberLatestServicePresenter_Factory(presenterInjector, serviceProvider);
  }
}
