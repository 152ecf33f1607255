package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

public final class WxShareImgActivity_MembersInjector
    implements hu.a_2<WxShareImgActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<WxShareImgPresenter>>
      baseInjector;
  private final hz.a_2<WxShareImgPresenter> presenterProvider;

  public WxShareImgActivity_MembersInjector(
      hu.a_2<DispensersBaseBindPresentActivity<WxShareImgPresenter>> baseInjector,
      hz.a_2<WxShareImgPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise nulls are stored as given.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(WxShareImgActivity instance) {
    // A null instance is rejected before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // baseInjector runs before presenter is assigned. getPresenter and createPresenter return that
    // field.
    baseInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<WxShareImgActivity> create(
      hu.a_2<DispensersBaseBindPresentActivity<WxShareImgPresenter>> baseInjector,
      hz.a_2<WxShareImgPresenter> presenterProvider) {
    return new WxShareImgActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
