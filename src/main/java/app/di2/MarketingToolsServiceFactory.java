package app.di2;

import com.garvoza.dispensers.rest.service.MarketingToolsService;
import com.garvoza.network.rest.RestClient;

/**
 * Produces a MarketingToolsService from ShopServiceModule each time get() runs. The client also
 * comes from the provider on every call.
 */
@SuppressWarnings("unused")
public final class MarketingToolsServiceFactory implements hv.a_2 {
  private final ShopServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public MarketingToolsServiceFactory(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Gives the same result as get(), including the null check, but typed as Object.
   */
  @Override
  public Object b() {
    return get();
  }

  public MarketingToolsService get() {
    MarketingToolsService provided = module.createMarketingToolsService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<MarketingToolsService> create(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new MarketingToolsServiceFactory(module, restClientProvider);
  }
}
