package app.di2;

import com.garvoza.dispensers.rest.service.NewPayService;
import com.garvoza.network.rest.RestClient;

/**
 * Builds NewPayService through ShopServiceModule on every call. No instance is kept between calls.
 */
@SuppressWarnings("unused")
public final class NewPayServiceFactory implements hv.a_2 {
  private final ShopServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public NewPayServiceFactory(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public NewPayService get() {
    NewPayService provided = module.createNewPayService(restClientProvider.b());
    // Null from createNewPayService becomes NullPointerException here, so callers never receive
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<NewPayService> create(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new NewPayServiceFactory(module, restClientProvider);
  }
}
