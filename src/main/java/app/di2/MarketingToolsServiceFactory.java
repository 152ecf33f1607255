/*
 * Provides MarketingToolsService by passing a RestClient from restClientProvider to
 * ShopServiceModule.createMarketingToolsService. It throws a NullPointerException if the module
 * returns null.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.MarketingToolsService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MarketingToolsServiceFactory implements Factory<MarketingToolsService> {
  private final ShopServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * The asserts check the arguments only with assertions enabled; a null slipping past them fails
   * on the first get.
   */
  public MarketingToolsServiceFactory(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Every call fetches a client and creates a new service object; no instance is kept.
   */
  public MarketingToolsService get() {
    MarketingToolsService provided = module.createMarketingToolsService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MarketingToolsService> create(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    return new MarketingToolsServiceFactory(module, restClientProvider);
  }
}
