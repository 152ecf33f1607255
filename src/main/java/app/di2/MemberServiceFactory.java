/*
 * Yields MemberService for injection through CoreServiceModule.createMemberService, using a
 * RestClient obtained from restClientProvider on each request.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MemberServiceFactory implements Factory<MemberService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public MemberServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Whether successive services share one client is decided by restClientProvider. This method
   * only guarantees that the result is non-null.
   */
  public MemberService get() {
    MemberService provided = module.createMemberService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path; nothing is called on the module or provider until get.
   */
  public static Factory<MemberService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new MemberServiceFactory(module, restClientProvider);
  }
}
