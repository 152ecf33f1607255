/*
 * Builds PayService by calling CoreServiceModule.createPayService with a RestClient fetched from
 * restClientProvider.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.PayService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class PayServiceFactory implements Factory<PayService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public PayServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * A fresh module call happens on each request. Client sharing depends entirely on
   * restClientProvider, and a null service is refused.
   */
  public PayService get() {
    PayService provided = module.createPayService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the arguments without invoking them, so no client exists until get.
   */
  public static Factory<PayService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new PayServiceFactory(module, restClientProvider);
  }
}
