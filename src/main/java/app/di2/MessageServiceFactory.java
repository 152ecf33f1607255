package app.di2;

import com.garvoza.dispensers.rest.service.MessageService;
import com.garvoza.network.rest.RestClient;

/**
 * Asks ShopServiceModule for a new MessageService on each get(), using whatever client the
 * provider returns at that moment.
 */
@SuppressWarnings("unused")
public final class MessageServiceFactory implements hv.a_2 {
  private final ShopServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  /**
   * Null arguments are caught by assert only when assertions are enabled.
   */
  public MessageServiceFactory(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MessageService get() {
    MessageService provided = module.createMessageService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<MessageService> create(ShopServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new MessageServiceFactory(module, restClientProvider);
  }
}
