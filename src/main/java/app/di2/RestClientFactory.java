/*
 * Produces RestClient objects by calling CoreServiceModule.createRestClient, which builds a client
 * with the long timeout on each call. Other factories here take a Provider<RestClient>, and this
 * factory can serve as one.
 */
package app.di2;

import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class RestClientFactory implements Factory<RestClient> {
  private final CoreServiceModule module;

  public RestClientFactory(CoreServiceModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * There is no provider dependency, so the client chain starts here. A null from the module is
   * reported as a NullPointerException.
   */
  public RestClient get() {
    RestClient provided = module.createRestClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestClient> create(CoreServiceModule module) {
    return new RestClientFactory(module);
  }
}
