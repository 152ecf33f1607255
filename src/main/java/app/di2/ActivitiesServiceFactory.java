/*
 * Provides ActivitiesService by asking restClientProvider for a RestClient and handing it to
 * CoreServiceModule.createActivitiesService.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.ActivitiesService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ActivitiesServiceFactory implements Factory<ActivitiesService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * These asserts only fire when the JVM runs with assertions enabled. Otherwise a null module or
   * provider shows up later as a NullPointerException inside get.
   */
  public ActivitiesServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * A null from the module becomes an immediate NullPointerException, so injection sites never
   * receive null.
   */
  public ActivitiesService get() {
    ActivitiesService provided = module.createActivitiesService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivitiesService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new ActivitiesServiceFactory(module, restClientProvider);
  }
}
