package app.di2;

import com.garvoza.dispensers.rest.service.H5Service;
import com.garvoza.network.rest.RestClient;

/**
 * Each get() fetches a client from the provider and asks ShopServiceModule for a new H5Service.
 * Nothing is cached.
 */
@SuppressWarnings("unused")
public final class H5ServiceFactory implements hv.a_2 {
  private final ShopServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public H5ServiceFactory(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    // Checked only when assertions are enabled. Otherwise a null argument shows up later, at
    // get().
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public H5Service get() {
    H5Service provided = module.createH5Service(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<H5Service> create(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new H5ServiceFactory(module, restClientProvider);
  }
}
