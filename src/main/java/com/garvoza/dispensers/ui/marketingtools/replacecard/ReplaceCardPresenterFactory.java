/*
 * Builds ReplaceCardPresenter instances on demand. Each get call constructs a new presenter around
 * the service the provider returns. It then runs the members injector on that presenter before
 * handing it out.
 */
package com.garvoza.dispensers.ui.marketingtools.replacecard;

import com.garvoza.dispensers.rest.service.ShopActivitiesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReplaceCardPresenterFactory implements Factory<ReplaceCardPresenter> {
  private final MembersInjector<ReplaceCardPresenter> presenterMembersInjector;
  private final Provider<ShopActivitiesService> serviceProvider;

  @Override
  public ReplaceCardPresenter get() {
    return createPresenter();
  }

  public ReplaceCardPresenterFactory(
      MembersInjector<ReplaceCardPresenter> presenterMembersInjector,
      Provider<ShopActivitiesService> serviceProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public ReplaceCardPresenter createPresenter() {
    // Construction comes before member injection, so the injector works on a fully constructed
    // presenter. Skipping the injector would leave any fields it sets at their defaults.
    ReplaceCardPresenter instance = new ReplaceCardPresenter(serviceProvider.get());
    presenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReplaceCardPresenter> create(
      MembersInjector<ReplaceCardPresenter> presenterMembersInjector,
      Provider<ShopActivitiesService> serviceProvider) {
    return new ReplaceCardPresenterFactory(presenterMembersInjector, serviceProvider);
  }
}
