/*
 * Dagger members injector for the activity that fills in the inherited base-class fields and then
 * sets the presenter field from a provider. Both dependencies are fixed at construction, and
 * create is the static entry point for building one.
 */
package com.garvoza.dispensers.ui.members.latestService;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberLatestServiceActivity_MembersInjector implements MembersInjector<MemberLatestServiceActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<MemberLatestServicePresenter>> baseInjector;
  private final Provider<MemberLatestServicePresenter> presenterProvider;

  public MemberLatestServiceActivity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<MemberLatestServicePresenter>> baseInjector, 
      Provider<MemberLatestServicePresenter> presenterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MemberLatestServiceActivity instance) {  
    // A null activity is rejected up front instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the base activity are injected before the subclass field, so the base class is
    // complete when the presenter arrives.
    baseInjector.injectMembers(instance);
    // Each call takes a fresh value from the provider, so whether the presenter is shared depends
    // on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MemberLatestServiceActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<MemberLatestServicePresenter>> baseInjector, 
      Provider<MemberLatestServicePresenter> presenterProvider) {  
    return new MemberLatestServiceActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
