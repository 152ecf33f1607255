/*
 * Builds a MarketingToolsPresenter for a Dagger-style graph from three service providers and a
 * members injector. Each get() asks every provider for a service, passes the three services to the
 * presenter's constructor, then runs the members injector on the new object. Nothing is cached, so
 * every call yields a fresh presenter. The static create method does the same work as the
 * constructor.
 */
package com.garvoza.dispensers.ui.main.fragment.tools;

import com.garvoza.dispensers.rest.service.MarketingToolsService;
import com.garvoza.dispensers.rest.service.RechargeDiscountsService;
import com.garvoza.dispensers.rest.service.ServiceManagerService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ToolsProviderFactory implements Factory<MarketingToolsPresenter> {
  private final MembersInjector<MarketingToolsPresenter> membersInjector;

  private final Provider<MarketingToolsService> marketingToolsServiceProvider;

  private final Provider<RechargeDiscountsService> rechargeDiscountsServiceProvider;

  private final Provider<ServiceManagerService> serviceManagerServiceProvider;

  public ToolsProviderFactory(
      MembersInjector<MarketingToolsPresenter> membersInjector,
      Provider<MarketingToolsService> marketingToolsServiceProvider,
      Provider<RechargeDiscountsService> rechargeDiscountsServiceProvider,
      Provider<ServiceManagerService> serviceManagerServiceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later, when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert marketingToolsServiceProvider != null;
    this.marketingToolsServiceProvider = marketingToolsServiceProvider;
    assert rechargeDiscountsServiceProvider != null;
    this.rechargeDiscountsServiceProvider = rechargeDiscountsServiceProvider;
    assert serviceManagerServiceProvider != null;
    this.serviceManagerServiceProvider = serviceManagerServiceProvider;
  }

  @Override
  public MarketingToolsPresenter get() {
    // Delegates without caching, so two calls give two presenters and ask each provider twice.
    return newInstance();
  }

  public MarketingToolsPresenter newInstance() {
    MarketingToolsPresenter instance = new MarketingToolsPresenter(
        marketingToolsServiceProvider.get(),
        rechargeDiscountsServiceProvider.get(),
        serviceManagerServiceProvider.get());
        // Members injection runs only after the constructor returns, so injected fields and
        // methods are not yet set while the constructor body executes.
        membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MarketingToolsPresenter> create(
      MembersInjector<MarketingToolsPresenter> membersInjector,
      Provider<MarketingToolsService> marketingToolsServiceProvider,
      Provider<RechargeDiscountsService> rechargeDiscountsServiceProvider,
      Provider<ServiceManagerService> serviceManagerServiceProvider) {    return new ToolsProviderFactory(membersInjector, marketingToolsServiceProvider, rechargeDiscountsServiceProvider, serviceManagerServiceProvider);  }
}
