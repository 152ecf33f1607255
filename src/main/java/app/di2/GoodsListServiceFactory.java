package app.di2;

import com.garvoza.dispensers.rest.service.GoodsListService;
import com.garvoza.network.rest.RestClient;

/**
 * Each get() pulls a client from the provider and creates a new GoodsListService through
 * CoreServiceModule.
 */
@SuppressWarnings("unused")
public final class GoodsListServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  /**
   * Null arguments are caught only when assertions are enabled. Otherwise they surface at get().
   */
  public GoodsListServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public GoodsListService get() {
    GoodsListService provided = module.createGoodsListService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<GoodsListService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new GoodsListServiceFactory(module, restClientProvider);
  }
}
