/*
 * Provides RechargeDiscountsService by passing a RestClient from the injected provider to
 * CoreServiceModule.createRechargeDiscountsService. A null result becomes a NullPointerException.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.RechargeDiscountsService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class RechargeDiscountsServiceFactory implements Factory<RechargeDiscountsService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * Only stores references; the module method is package-private, which is why this class sits in
   * app.di2.
   */
  public RechargeDiscountsServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Each call asks the provider for a client and builds a new service; whether clients are shared
   * is up to that provider.
   */
  public RechargeDiscountsService get() {
    RechargeDiscountsService provided = module.createRechargeDiscountsService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RechargeDiscountsService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new RechargeDiscountsServiceFactory(module, restClientProvider);
  }
}
