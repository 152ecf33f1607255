/*
 * Serves GoodsListService for injection by calling CoreServiceModule.createGoodsListService with a
 * RestClient fetched from restClientProvider. A null result is rejected.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.GoodsListService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class GoodsListServiceFactory implements Factory<GoodsListService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public GoodsListServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * The provider is consulted on every call, so the client behind each returned service is
   * whatever that provider yields at that moment.
   */
  public GoodsListService get() {
    GoodsListService provided = module.createGoodsListService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoodsListService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new GoodsListServiceFactory(module, restClientProvider);
  }
}
