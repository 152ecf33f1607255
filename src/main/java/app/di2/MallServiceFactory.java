/*
 * Builds MallService on demand by calling CoreServiceModule.createMallService with a RestClient
 * from restClientProvider.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.MallService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MallServiceFactory implements Factory<MallService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public MallServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Each call re-runs the module method. A null return is turned into a NullPointerException
   * rather than being passed to the injection site.
   */
  public MallService get() {
    MallService provided = module.createMallService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MallService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new MallServiceFactory(module, restClientProvider);
  }
}
