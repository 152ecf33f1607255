package com.garvoza.dispensers.ui.scan;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

/**
 * Fills the members of a ScanQrCodeActivity: first through the injector for its base class, then
 * its own presenter field.
 */
public final class ScanQrCodeActivityMembersInjector
    implements hu.a_2<ScanQrCodeActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<ScanPresenter>> baseInjector;
  private final hz.a_2<ScanPresenter> presenterProvider;

  public ScanQrCodeActivityMembersInjector(
      hu.a_2<DispensersBaseBindPresentActivity<ScanPresenter>> baseInjector,
      hz.a_2<ScanPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(ScanQrCodeActivity instance) {
    // A null instance fails at once, before either dependency is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first; the presenter is assigned only after this step returns.
    baseInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<ScanQrCodeActivity> create(
      hu.a_2<DispensersBaseBindPresentActivity<ScanPresenter>> baseInjector,
      hz.a_2<ScanPresenter> presenterProvider) {
    return new ScanQrCodeActivityMembersInjector(baseInjector, presenterProvider);
  }
}
