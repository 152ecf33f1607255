package app.di2;

import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.network.rest.RestClient;

/**
 * Each get() makes a new MemberService from CoreServiceModule, using the client the provider
 * returns on that call.
 */
@SuppressWarnings("unused")
public final class MemberServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public MemberServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MemberService get() {
    // A null from createMemberService throws NullPointerException here.
    MemberService provided = module.createMemberService(restClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<MemberService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new MemberServiceFactory(module, restClientProvider);
  }
}
