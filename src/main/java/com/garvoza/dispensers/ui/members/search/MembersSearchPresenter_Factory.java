/*
 * Builds a MembersSearchPresenter for dependency injection. Each get call constructs a new
 * presenter with a MemberService taken from the provider, then runs the members injector on it
 * before returning it. create wraps the two non-null dependencies in a factory.
 */
package com.garvoza.dispensers.ui.members.search;

import com.garvoza.dispensers.rest.service.MemberService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembersSearchPresenter_Factory implements Factory<MembersSearchPresenter> {
  private final MembersInjector<MembersSearchPresenter> membersInjector;
  private final Provider<MemberService> serviceProvider;

  public MembersSearchPresenter_Factory(MembersInjector<MembersSearchPresenter> membersInjector, Provider<MemberService> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MembersSearchPresenter get() {
    MembersSearchPresenter instance =
        new MembersSearchPresenter(serviceProvider.get());
    // Member injection runs after construction, so injected fields cannot be used inside the
    // presenter's constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MembersSearchPresenter> create(MembersInjector<MembersSearchPresenter> membersInjector, Provider<MemberService> serviceProvider) {
    return new MembersSearchPresenter_Factory(membersInjector, serviceProvider);
  }
}
