package app.di2;

import com.garvoza.dispensers.rest.service.UserService;
import com.garvoza.network.rest.RestClient;

/**
 * Every get() asks the provider for a client and CoreServiceModule for a new UserService.
 */
@SuppressWarnings("unused")
public final class UserServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public UserServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public UserService get() {
    UserService provided = module.createUserService(restClientProvider.b());
    // A null from createUserService becomes NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory on each call.
   */
  public static hv.a_2<UserService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new UserServiceFactory(module, restClientProvider);
  }
}
