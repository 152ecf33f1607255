package app.di2;

import com.garvoza.dispensers.rest.service.ActivitiesService;
import com.garvoza.network.rest.RestClient;

/**
 * Creates a new ActivitiesService from CoreServiceModule on each get(). The client used is
 * whatever the provider returns on that call.
 */
@SuppressWarnings("unused")
public final class ActivitiesServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public ActivitiesServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    // These asserts run only with assertions enabled. Without them, a null argument fails later in
    // get().
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ActivitiesService get() {
    ActivitiesService provided = module.createActivitiesService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<ActivitiesService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new ActivitiesServiceFactory(module, restClientProvider);
  }
}
