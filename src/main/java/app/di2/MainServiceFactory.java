/*
 * Supplies MainService by handing a RestClient from restClientProvider to
 * CoreServiceModule.createMainService and refusing a null result.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.MainService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MainServiceFactory implements Factory<MainService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public MainServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * A RestClient is requested from the provider on every call, so nothing is shared by this
   * factory itself.
   */
  public MainService get() {
    MainService provided = module.createMainService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor; it is provided so callers can obtain the factory through its
   * interface type.
   */
  public static Factory<MainService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new MainServiceFactory(module, restClientProvider);
  }
}
