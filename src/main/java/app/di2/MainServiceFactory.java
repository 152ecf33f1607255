package app.di2;

import com.garvoza.dispensers.rest.service.MainService;
import com.garvoza.network.rest.RestClient;

/**
 * Produces a new MainService from CoreServiceModule each time. The factory keeps only the module
 * and the provider.
 */
@SuppressWarnings("unused")
public final class MainServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public MainServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MainService get() {
    MainService provided = module.createMainService(restClientProvider.b());
    // A null result throws NullPointerException rather than being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<MainService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new MainServiceFactory(module, restClientProvider);
  }
}
