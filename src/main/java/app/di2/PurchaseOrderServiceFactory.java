package app.di2;

import com.garvoza.dispensers.rest.service.PurchaseOrderService;
import com.garvoza.network.rest.RestClient;

/**
 * Builds a new PurchaseOrderService through CoreServiceModule on each get(), asking the provider
 * for a client every time.
 */
@SuppressWarnings("unused")
public final class PurchaseOrderServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public PurchaseOrderServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public PurchaseOrderService get() {
    PurchaseOrderService provided = module.createPurchaseOrderService(restClientProvider.b());
    // A null from the module becomes NullPointerException, so it never reaches callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<PurchaseOrderService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new PurchaseOrderServiceFactory(module, restClientProvider);
  }
}
