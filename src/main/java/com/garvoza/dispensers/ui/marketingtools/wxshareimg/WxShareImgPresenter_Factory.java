/*
 * Dagger factory that builds WxShareImgPresenter instances. get() constructs the presenter with a
 * service taken from serviceProvider, then runs membersInjector on it, so constructor injection
 * happens before any member injection. The static create method is the entry point that wires the
 * two dependencies.
 */
package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import com.garvoza.dispensers.rest.service.MarketingToolsService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WxShareImgPresenter_Factory implements Factory<WxShareImgPresenter> {
  private final MembersInjector<WxShareImgPresenter> membersInjector;
  private final Provider<MarketingToolsService> serviceProvider;

  public WxShareImgPresenter_Factory(MembersInjector<WxShareImgPresenter> membersInjector,
      Provider<MarketingToolsService> serviceProvider) {
    // The asserts only run when the JVM enables assertions, so a null provider is not otherwise
    // rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WxShareImgPresenter get() {
    WxShareImgPresenter instance = new WxShareImgPresenter(serviceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WxShareImgPresenter> create(
      MembersInjector<WxShareImgPresenter> membersInjector,
      Provider<MarketingToolsService> serviceProvider) {
    return new WxShareImgPresenter_Factory(membersInjector, serviceProvider);
  }
}
