/*
 * Provides H5Service from ShopServiceModule. get feeds a RestClient from restClientProvider into
 * createH5Service and throws a NullPointerException if the module returns null.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.H5Service;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class H5ServiceFactory implements Factory<H5Service> {
  private final ShopServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public H5ServiceFactory(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * No caching happens here; repeated calls re-run both the provider and the module method.
   */
  public H5Service get() {
    H5Service provided = module.createH5Service(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<H5Service> create(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    return new H5ServiceFactory(module, restClientProvider);
  }
}
