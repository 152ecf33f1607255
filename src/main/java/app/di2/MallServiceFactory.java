package app.di2;

import com.garvoza.dispensers.rest.service.MallService;
import com.garvoza.network.rest.RestClient;

/**
 * Builds MallService through CoreServiceModule on every get(). No instance is reused.
 */
@SuppressWarnings("unused")
public final class MallServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public MallServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Delegates to get(), so the null check applies here too.
   */
  @Override
  public Object b() {
    return get();
  }

  public MallService get() {
    MallService provided = module.createMallService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Each call returns a separate factory.
   */
  public static hv.a_2<MallService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new MallServiceFactory(module, restClientProvider);
  }
}
