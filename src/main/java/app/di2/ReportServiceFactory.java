/*
 * Supplies ReportService by calling CoreServiceModule.createReportService with a RestClient
 * obtained from restClientProvider on each get.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.ReportService;
import com.garvoza.network.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ReportServiceFactory implements Factory<ReportService> {
  private final CoreServiceModule module;

  private final Provider<RestClient> restClientProvider;

  public ReportServiceFactory(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  /**
   * The provider is queried every call, and a null from the module is rejected instead of
   * returned, because the binding is not marked nullable.
   */
  public ReportService get() {
    ReportService provided = module.createReportService(restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static constructor wrapper; no dependency is touched until get.
   */
  public static Factory<ReportService> create(CoreServiceModule module, Provider<RestClient> restClientProvider) {
    return new ReportServiceFactory(module, restClientProvider);
  }
}
