package app.di2;

import com.garvoza.dispensers.rest.service.PayService;
import com.garvoza.network.rest.RestClient;

/**
 * Creates PayService through CoreServiceModule on every call. Nothing is cached between get()
 * calls.
 */
@SuppressWarnings("unused")
public final class PayServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  /**
   * The asserts take effect only with assertions enabled. Otherwise a null argument fails at
   * get().
   */
  public PayServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public PayService get() {
    PayService provided = module.createPayService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<PayService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new PayServiceFactory(module, restClientProvider);
  }
}
