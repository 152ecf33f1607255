/*
 * Produces LoginService by passing a RestClient from the injected provider to
 * ShopServiceModule.createLoginService.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.LoginService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class LoginServiceFactory implements Factory<LoginService> {
  private final ShopServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * Construction only stores the references. The module and provider are not touched until get.
   */
  public LoginServiceFactory(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * If the module hands back null, this throws instead of returning it, since the binding is not
   * marked nullable.
   */
  public LoginService get() {
    LoginService provided = module.createLoginService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginService> create(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    return new LoginServiceFactory(module, restClientProvider);
  }
}
