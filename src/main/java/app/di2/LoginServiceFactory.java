package app.di2;

import com.garvoza.dispensers.rest.service.LoginService;
import com.garvoza.network.rest.RestClient;

/**
 * Builds LoginService through ShopServiceModule on every call, so two get() calls give two
 * separate service objects.
 */
@SuppressWarnings("unused")
public final class LoginServiceFactory implements hv.a_2 {
  private final ShopServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public LoginServiceFactory(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public LoginService get() {
    LoginService provided = module.createLoginService(restClientProvider.b());
    // A null from the module stops here as NullPointerException rather than reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<LoginService> create(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new LoginServiceFactory(module, restClientProvider);
  }
}
