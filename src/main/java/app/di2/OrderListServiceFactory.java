package app.di2;

import com.garvoza.dispensers.rest.service.OrderListService;
import com.garvoza.network.rest.RestClient;

/**
 * Builds OrderListService through FragmentModule on each get(). Every call asks the provider for a
 * client, and no service is kept.
 */
@SuppressWarnings("unused")
public final class OrderListServiceFactory implements hv.a_2 {
  private final FragmentModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public OrderListServiceFactory(FragmentModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public OrderListService get() {
    OrderListService provided = module.createOrderListService(restClientProvider.b());
    // A null from the module throws NullPointerException instead of reaching callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<OrderListService> create(FragmentModule module, hz.a_2<RestClient> restClientProvider) {
    return new OrderListServiceFactory(module, restClientProvider);
  }
}
