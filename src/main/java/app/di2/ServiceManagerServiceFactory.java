/*
 * Yields ServiceManagerService for injection by passing a RestClient from restClientProvider to
 * CoreServiceModule.createServiceManagerService and rejecting a null result.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.ServiceManagerService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ServiceManagerServiceFactory implements Factory<ServiceManagerService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * The asserts only run when assertions are on. Without them, a null module or provider fails at
   * the first get instead.
   */
  public ServiceManagerServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Both the provider and the module method run on every call, so each request can return a new
   * service object.
   */
  public ServiceManagerService get() {
    ServiceManagerService provided = module.createServiceManagerService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ServiceManagerService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new ServiceManagerServiceFactory(module, restClientProvider);
  }
}
