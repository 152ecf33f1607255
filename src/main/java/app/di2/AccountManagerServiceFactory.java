/*
 * Supplies AccountManagerService objects through Dagger's Factory contract. get takes a RestClient
 * from the injected provider, passes it to CoreServiceModule.createAccountManagerService and
 * rejects a null result. That module method is package-private, so this factory has to stay in
 * app.di2.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.AccountManagerService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AccountManagerServiceFactory implements Factory<AccountManagerService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public AccountManagerServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Nothing is cached here. Each call asks restClientProvider for a client and builds a fresh
   * service from it.
   */
  public AccountManagerService get() {
    AccountManagerService provided = module.createAccountManagerService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountManagerService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new AccountManagerServiceFactory(module, restClientProvider);
  }
}
