/*
 * Provides ShopActivitiesService from ShopServiceModule. get passes a RestClient from
 * restClientProvider to createShopActivitiesService and throws a NullPointerException if the
 * module returns null.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.ShopActivitiesService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ShopActivitiesServiceFactory implements Factory<ShopActivitiesService> {
  private final ShopServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * Only stores the references; no client or service is created at construction.
   */
  public ShopActivitiesServiceFactory(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Nothing is cached. Whether returned services share a RestClient depends on what
   * restClientProvider gives on each call.
   */
  public ShopActivitiesService get() {
    ShopActivitiesService provided = module.createShopActivitiesService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShopActivitiesService> create(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    return new ShopActivitiesServiceFactory(module, restClientProvider);
  }
}
