/*
 * Yields CarSelectListService objects for injection. get obtains a RestClient from
 * restClientProvider, passes it to CoreServiceModule.createCarSelectListService, and throws if the
 * module returns null.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.CarSelectListService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CarSelectListServiceFactory implements Factory<CarSelectListService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * The references are stored as given; assertions, when enabled, are the only null check at
   * construction time.
   */
  public CarSelectListServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Each call can yield a new service object, because the module method runs every time.
   */
  public CarSelectListService get() {
    CarSelectListService provided = module.createCarSelectListService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CarSelectListService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new CarSelectListServiceFactory(module, restClientProvider);
  }
}
