/*
 * Supplies UserService by handing a RestClient from restClientProvider to
 * CoreServiceModule.createUserService and refusing a null result.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.UserService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class UserServiceFactory implements Factory<UserService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public UserServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Each call fetches a client from the provider and builds a new service. This factory keeps
   * neither.
   */
  public UserService get() {
    UserService provided = module.createUserService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the module and provider without using them, so all work happens in get.
   */
  public static Factory<UserService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new UserServiceFactory(module, restClientProvider);
  }
}
