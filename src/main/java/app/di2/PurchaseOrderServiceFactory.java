/*
 * Yields PurchaseOrderService for injection. get takes a RestClient from restClientProvider,
 * passes it to CoreServiceModule.createPurchaseOrderService, and throws if the result is null.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.PurchaseOrderService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class PurchaseOrderServiceFactory implements Factory<PurchaseOrderService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * The asserts only run with assertions enabled. Otherwise null arguments are caught later, when
   * get dereferences them.
   */
  public PurchaseOrderServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Each call re-runs the module method, so no service instance is kept here.
   */
  public PurchaseOrderService get() {
    PurchaseOrderService provided = module.createPurchaseOrderService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PurchaseOrderService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new PurchaseOrderServiceFactory(module, restClientProvider);
  }
}
