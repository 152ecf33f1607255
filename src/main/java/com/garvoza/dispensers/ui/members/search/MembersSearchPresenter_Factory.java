package com.garvoza.dispensers.ui.members.search;

import com.garvoza.dispensers.rest.service.MemberService;

/**
 * Builds a presenter around the provided service, then runs the members injector on it before
 * returning it.
 */
public final class MembersSearchPresenter_Factory implements hv.a_2<MembersSearchPresenter> {
  private final hu.a_2<MembersSearchPresenter> membersInjector;
  private final hz.a_2<MemberService> serviceProvider;

  public MembersSearchPresenter_Factory(hu.a_2<MembersSearchPresenter> membersInjector, hz.a_2<MemberService> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MembersSearchPresenter b() {
    MembersSearchPresenter instance =
        new MembersSearchPresenter(serviceProvider.b());
    // Injection runs after construction, so the constructor cannot use injected members.
    membersInjector.a(instance);
    return instance;
  }

  public static hv.a_2<MembersSearchPresenter> create(hu.a_2<MembersSearchPresenter> membersInjector, hz.a_2<MemberService> serviceProvider) {
    return new MembersSearchPresenter_Factory(membersInjector, serviceProvider);
  }
}
