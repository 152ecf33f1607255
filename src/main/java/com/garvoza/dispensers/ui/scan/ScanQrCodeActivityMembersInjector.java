/*
 * Fills the injectable fields of a ScanQrCodeActivity. It first runs the injector for the shared
 * base activity type, then sets the activity's presenter field from a provider. Instances come
 * from the static create factory, and both collaborators are fixed at construction.
 */
package com.garvoza.dispensers.ui.scan;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrCodeActivityMembersInjector
    implements MembersInjector<ScanQrCodeActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<ScanPresenter>> baseInjector;
  /**
   * Queried on every injectMembers call, so each injection gets whatever presenter the provider
   * returns at that moment.
   */
  private final Provider<ScanPresenter> presenterProvider;

  public ScanQrCodeActivityMembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<ScanPresenter>> baseInjector,
      Provider<ScanPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScanQrCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so the presenter assignment below runs on an instance whose
    // base-class fields are already filled.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ScanQrCodeActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<ScanPresenter>> baseInjector,
      Provider<ScanPresenter> presenterProvider) {
    return new ScanQrCodeActivityMembersInjector(baseInjector, presenterProvider);
  }
}
