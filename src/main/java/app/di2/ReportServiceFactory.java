package app.di2;

import com.garvoza.dispensers.rest.service.ReportService;
import com.garvoza.network.rest.RestClient;

/**
 * Builds ReportService through CoreServiceModule on every call, with a client fetched from the
 * provider each time.
 */
@SuppressWarnings("unused")
public final class ReportServiceFactory implements hv.a_2 {
  private final CoreServiceModule module;

  private final hz.a_2<RestClient> restClientProvider;

  public ReportServiceFactory(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Same result as get(), returned as Object.
   */
  @Override
  public Object b() {
    return get();
  }

  public ReportService get() {
    ReportService provided = module.createReportService(restClientProvider.b());
    // A null result throws NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static hv.a_2<ReportService> create(CoreServiceModule module, hz.a_2<RestClient> restClientProvider) {
    return new ReportServiceFactory(module, restClientProvider);
  }
}
