package com.garvoza.dispensers.ui.members.search;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

/**
 * Injects the search activity: superclass members first, then the presenter field from the
 * provider.
 */
public final class MembersSearchActivity_MembersInjector implements hu.a_2<MembersSearchActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<MembersSearchPresenter>> supertypeInjector;
  private final hz.a_2<MembersSearchPresenter> presenterProvider;

  public MembersSearchActivity_MembersInjector(hu.a_2<DispensersBaseBindPresentActivity<MembersSearchPresenter>> supertypeInjector, hz.a_2<MembersSearchPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(MembersSearchActivity instance) {
    // A null activity fails here with a clear message, before the superclass injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    // Each injection takes whatever the provider returns at that moment.
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<MembersSearchActivity> create(hu.a_2<DispensersBaseBindPresentActivity<MembersSearchPresenter>> supertypeInjector, hz.a_2<MembersSearchPresenter> presenterProvider) {
    return new MembersSearchActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
