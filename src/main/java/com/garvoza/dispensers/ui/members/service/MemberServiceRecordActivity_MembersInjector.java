package com.garvoza.dispensers.ui.members.service;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

/**
 * Injects the record activity: superclass members first, then the presenter field from the
 * provider.
 */
public final class MemberServiceRecordActivity_MembersInjector implements hu.a_2<MemberServiceRecordActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<MemberServiceRecordPresenter>> supertypeInjector;
  private final hz.a_2<MemberServiceRecordPresenter> presenterProvider;

  public MemberServiceRecordActivity_MembersInjector(hu.a_2<DispensersBaseBindPresentActivity<MemberServiceRecordPresenter>> supertypeInjector, hz.a_2<MemberServiceRecordPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(MemberServiceRecordActivity instance) {
    // A null activity fails here with a clear message, before the superclass injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    // Each injection takes whatever the provider returns at that moment.
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<MemberServiceRecordActivity> create(hu.a_2<DispensersBaseBindPresentActivity<MemberServiceRecordPresenter>> supertypeInjector, hz.a_2<MemberServiceRecordPresenter> presenterProvider) {
    return new MemberServiceRecordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
