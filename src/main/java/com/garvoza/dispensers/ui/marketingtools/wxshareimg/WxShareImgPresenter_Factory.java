package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import com.garvoza.dispensers.rest.service.MarketingToolsService;

/**
 * Builds a WxShareImgPresenter with a service from serviceProvider, then hands the new instance to
 * membersInjector.
 */
public final class WxShareImgPresenter_Factory implements hv.a_2<WxShareImgPresenter> {
  private final hu.a_2<WxShareImgPresenter> membersInjector;
  private final hz.a_2<MarketingToolsService> serviceProvider;

  public WxShareImgPresenter_Factory(hu.a_2<WxShareImgPresenter> membersInjector,
      hz.a_2<MarketingToolsService> serviceProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WxShareImgPresenter b() {
    // The instance is built before the members injector runs, so any injected fields are set after
    // the constructor.
    WxShareImgPresenter instance = new WxShareImgPresenter(serviceProvider.b());
    membersInjector.a(instance);
    return instance;
  }

  public static hv.a_2<WxShareImgPresenter> create(
      hu.a_2<WxShareImgPresenter> membersInjector,
      hz.a_2<MarketingToolsService> serviceProvider) {
    return new WxShareImgPresenter_Factory(membersInjector, serviceProvider);
  }
}
