/*
 * Provides NewPayService by handing a RestClient from restClientProvider to
 * ShopServiceModule.createNewPayService.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.NewPayService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class NewPayServiceFactory implements Factory<NewPayService> {
  private final ShopServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * Arguments are stored as given. With assertions disabled, a null here surfaces only when get
   * dereferences it.
   */
  public NewPayServiceFactory(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * The binding is not nullable, so a null result from the module is rejected with a
   * NullPointerException.
   */
  public NewPayService get() {
    NewPayService provided = module.createNewPayService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewPayService> create(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    return new NewPayServiceFactory(module, restClientProvider);
  }
}
