package app.di2;

import com.garvoza.dispensers.rest.service.ServiceManagerService;
import com.garvoza.network.rest.RestClient;

/**
 * Creates a new ServiceManagerService from CoreServiceModule on each get(). Repeated calls never
 * share a service instance through this factory.
 */
@SuppressWarnings("unused")
public final class ServiceManagerServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  /**
   * Null arguments are caught here only when assertions are enabled.
   */
  public ServiceManagerServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ServiceManagerService get() {
    ServiceManagerService provided = module.createServiceManagerService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<ServiceManagerService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new ServiceManagerServiceFactory(module, restClientProvider);
  }
}
