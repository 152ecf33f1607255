package app.di2;

import com.garvoza.dispensers.rest.service.ShopActivitiesService;
import com.garvoza.network.rest.RestClient;

/**
 * Each get() asks the provider for a client, then ShopServiceModule for a new
 * ShopActivitiesService. Results are not cached.
 */
@SuppressWarnings("unused")
public final class ShopActivitiesServiceFactory implements hv.a_2 {
  private final ShopServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public ShopActivitiesServiceFactory(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ShopActivitiesService get() {
    ShopActivitiesService provided = module.createShopActivitiesService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory on every call. Two factories share only the module and provider passed
   * in.
   */
  public static hv.a_2<ShopActivitiesService> create(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new ShopActivitiesServiceFactory(module, restClientProvider);
  }
}
