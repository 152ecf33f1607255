package app.di2;

import com.garvoza.dispensers.rest.service.AppService;
import com.garvoza.network.rest.RestClient;

/**
 * Every get() yields a new AppService, built by CoreServiceModule from the provider's current
 * client.
 */
@SuppressWarnings("unused")
public final class AppServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public AppServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Returns the same result as get(), typed as Object.
   */
  @Override
  public Object b() {
    return get();
  }

  public AppService get() {
    AppService provided = module.createAppService(restClientProvider.b());
    // A null from the module becomes NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<AppService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new AppServiceFactory(module, restClientProvider);
  }
}
