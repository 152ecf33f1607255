/*
 * Supplies OrderListService from FragmentModule. get passes a RestClient from restClientProvider
 * to createOrderListService; the module's Fragment is not involved.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.OrderListService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class OrderListServiceFactory implements Factory<OrderListService> {
  private final FragmentModule module;

  private final Provider<RestClient> restClientProvider;

  public OrderListServiceFactory(FragmentModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Nothing is cached. Each call re-runs the provider and the module method, and throws if the
   * module yields null.
   */
  public OrderListService get() {
    OrderListService provided = module.createOrderListService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Callers use this to get the factory as a Factory; construction does no work beyond storing
   * references.
   */
  public static Factory<OrderListService> create(FragmentModule module, Provider<RestClient> restClientProvider) {
    return new OrderListServiceFactory(module, restClientProvider);
  }
}
