package app.di2;

import com.garvoza.dispensers.rest.service.AccountManagerService;
import com.garvoza.network.rest.RestClient;

/**
 * Builds AccountManagerService through CoreServiceModule on every get(). Each call also asks the
 * provider for a client, so no service instance is reused here.
 */
@SuppressWarnings("unused")
public final class AccountManagerServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public AccountManagerServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public AccountManagerService get() {
    AccountManagerService provided = module.createAccountManagerService(restClientProvider.b());
    // A null from the module is rejected with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<AccountManagerService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new AccountManagerServiceFactory(module, restClientProvider);
  }
}
