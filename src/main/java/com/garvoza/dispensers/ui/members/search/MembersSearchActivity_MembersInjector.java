/*
 * Injects MembersSearchActivity. The base-activity injector fills the inherited members first, and
 * then the presenter field is set from a new provider lookup. The static create method builds the
 * injector from these two dependencies, and the asserts require both to be non-null.
 */
package com.garvoza.dispensers.ui.members.search;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersSearchActivity_MembersInjector implements MembersInjector<MembersSearchActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<MembersSearchPresenter>> supertypeInjector;
  private final Provider<MembersSearchPresenter> presenterProvider;

  public MembersSearchActivity_MembersInjector(MembersInjector<DispensersBaseBindPresentActivity<MembersSearchPresenter>> supertypeInjector, Provider<MembersSearchPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MembersSearchActivity instance) {
    // A null target fails at once with a NullPointerException instead of failing later inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected before the subclass's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MembersSearchActivity> create(MembersInjector<DispensersBaseBindPresentActivity<MembersSearchPresenter>> supertypeInjector, Provider<MembersSearchPresenter> presenterProvider) {
    return new MembersSearchActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
