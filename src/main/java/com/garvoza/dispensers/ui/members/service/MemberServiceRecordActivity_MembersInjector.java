/*
 * Injects MemberServiceRecordActivity. The base-activity injector fills the inherited members
 * first, and then the @Inject presenter field is set from a new provider lookup. The static create
 * method builds the injector from these two dependencies, and the asserts require both to be
 * non-null. initActivity relies on this having run, because it calls the presenter immediately.
 */
package com.garvoza.dispensers.ui.members.service;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberServiceRecordActivity_MembersInjector implements MembersInjector<MemberServiceRecordActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<MemberServiceRecordPresenter>> supertypeInjector;
  private final Provider<MemberServiceRecordPresenter> presenterProvider;

  public MemberServiceRecordActivity_MembersInjector(MembersInjector<DispensersBaseBindPresentActivity<MemberServiceRecordPresenter>> supertypeInjector, Provider<MemberServiceRecordPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MemberServiceRecordActivity instance) {
    // A null target fails at once with a NullPointerException before either injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected before the subclass's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MemberServiceRecordActivity> create(MembersInjector<DispensersBaseBindPresentActivity<MemberServiceRecordPresenter>> supertypeInjector, Provider<MemberServiceRecordPresenter> presenterProvider) {
    return new MemberServiceRecordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
