/*
 * Binds AppService by calling CoreServiceModule.createAppService with a RestClient taken from the
 * provider on each get call.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.AppService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AppServiceFactory implements Factory<AppService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public AppServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Whether services share one RestClient depends on what restClientProvider returns per call.
   * This factory caches neither the client nor the service.
   */
  public AppService get() {
    AppService provided = module.createAppService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the module and provider without calling either, so no client or service is built until
   * get runs.
   */
  public static Factory<AppService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new AppServiceFactory(module, restClientProvider);
  }
}
