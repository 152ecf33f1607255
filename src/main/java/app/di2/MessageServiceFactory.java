/*
 * Supplies MessageService by calling ShopServiceModule.createMessageService with a RestClient
 * taken from the injected provider.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.MessageService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MessageServiceFactory implements Factory<MessageService> {
  private final ShopServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public MessageServiceFactory(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * The provider is asked for a client on every call. A null service from the module triggers a
   * NullPointerException instead of being returned.
   */
  public MessageService get() {
    MessageService provided = module.createMessageService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps its arguments; building the service waits for get.
   */
  public static Factory<MessageService> create(ShopServiceModule module, Provider<RestClient> restClientProvider) {
    return new MessageServiceFactory(module, restClientProvider);
  }
}
