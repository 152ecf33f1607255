/*
 * Injects an H5Activity: the base-class injector fills the inherited members first, then a
 * presenter taken from the provider is stored in bridgePresenter. create builds an injector from
 * these two collaborators.
 */
package com.garvoza.dispensers.ui.h5;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentH5Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5Activity_MembersInjector implements MembersInjector<H5Activity> {
  private final MembersInjector<DispensersBaseBindPresentH5Activity<H5Presenter>>
      superMembersInjector;

  private final Provider<H5Presenter> presenterProvider;

  public H5Activity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentH5Activity<H5Presenter>> superMembersInjector,
      Provider<H5Presenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null argument is
    // stored and only fails when injectMembers is called.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(H5Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first, so the inherited state exists before the subclass field
    // is assigned.
    superMembersInjector.injectMembers(instance);
    instance.bridgePresenter = presenterProvider.get();
  }

  public static MembersInjector<H5Activity> create(
      MembersInjector<DispensersBaseBindPresentH5Activity<H5Presenter>> superMembersInjector,
      Provider<H5Presenter> presenterProvider) {
    return new H5Activity_MembersInjector(superMembersInjector, presenterProvider);
  }
}
