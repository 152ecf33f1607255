package app.di2;

import com.garvoza.dispensers.rest.service.RechargeDiscountsService;
import com.garvoza.network.rest.RestClient;

/**
 * Each get() creates a new RechargeDiscountsService from CoreServiceModule. The factory stores
 * only the module and the provider, never a service.
 */
@SuppressWarnings("unused")
public final class RechargeDiscountsServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public RechargeDiscountsServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public RechargeDiscountsService get() {
    RechargeDiscountsService provided = module.createRechargeDiscountsService(restClientProvider.b());
    // Rejects a null result with NullPointerException instead of passing it on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<RechargeDiscountsService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new RechargeDiscountsServiceFactory(module, restClientProvider);
  }
}
