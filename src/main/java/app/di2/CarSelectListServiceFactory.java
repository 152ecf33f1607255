package app.di2;

import com.garvoza.dispensers.rest.service.CarSelectListService;
import com.garvoza.network.rest.RestClient;

/**
 * Builds CarSelectListService through CoreServiceModule on each call. Nothing is stored, so
 * repeated get() calls create repeated services.
 */
@SuppressWarnings("unused")
public final class CarSelectListServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public CarSelectListServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public CarSelectListService get() {
    CarSelectListService provided = module.createCarSelectListService(restClientProvider.b());
    // Rejects a null result with NullPointerException, so callers never see null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<CarSelectListService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new CarSelectListServiceFactory(module, restClientProvider);
  }
}
