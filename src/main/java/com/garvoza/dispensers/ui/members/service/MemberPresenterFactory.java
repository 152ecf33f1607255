/*
 * Builds MemberServiceRecordPresenter instances for dependency injection. Each get() takes a fresh
 * MemberService from the provider, passes it to the constructor, and then runs the members
 * injector on the new object before returning it. The static create method only wraps the
 * constructor.
 */
package com.garvoza.dispensers.ui.members.service;

import com.garvoza.dispensers.rest.service.MemberService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemberPresenterFactory implements Factory<MemberServiceRecordPresenter> {

  private final MembersInjector<MemberServiceRecordPresenter> membersInjector;
  private final Provider<MemberService> memberServiceProvider;

  @Override
  public MemberServiceRecordPresenter get(){
    return createPresenter();
  }

  public MemberPresenterFactory(
      MembersInjector<MemberServiceRecordPresenter> membersInjector,
      Provider<MemberService> memberServiceProvider) {

    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails later, in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;

    assert memberServiceProvider != null;
    this.memberServiceProvider = memberServiceProvider;
  }

  public MemberServiceRecordPresenter createPresenter(){
    MemberServiceRecordPresenter instance =
    new MemberServiceRecordPresenter(memberServiceProvider.get());
    // Field injection runs after construction, so any members the injector fills are still unset
    // while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberServiceRecordPresenter>
      create(
          MembersInjector<MemberServiceRecordPresenter> membersInjector,
          Provider<MemberService> memberServiceProvider) {
    return new MemberPresenterFactory(membersInjector, memberServiceProvider);
  }
}
