/*
 * Fills a WxShareImgActivity's dependencies: first the base class's members through baseInjector,
 * then the presenter field from the provider. create is a static factory over the same
 * constructor. The constructor's non-null asserts run only when assertions are enabled.
 */
package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxShareImgActivity_MembersInjector
    implements MembersInjector<WxShareImgActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<WxShareImgPresenter>>
      baseInjector;
  private final Provider<WxShareImgPresenter> presenterProvider;

  public WxShareImgActivity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<WxShareImgPresenter>> baseInjector,
      Provider<WxShareImgPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WxShareImgActivity instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first, so this class's own field is set last.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WxShareImgActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<WxShareImgPresenter>> baseInjector,
      Provider<WxShareImgPresenter> presenterProvider) {
    return new WxShareImgActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
