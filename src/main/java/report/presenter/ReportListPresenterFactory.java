/*
 * Dagger factory for ReportListPresenter that creates a new presenter on every get(). It passes a
 * ReportService from the provider to the constructor, then runs the MembersInjector, so separate
 * screens never share paging fields.
 */
package report.presenter;

import com.garvoza.dispensers.rest.service.ReportService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for Presenter creating.
 *
 */
public final class ReportListPresenterFactory implements Factory<ReportListPresenter> {

  private final MembersInjector<ReportListPresenter> presenterProvider;
  private final Provider<ReportService> serviceProvider;

  @Override
  public ReportListPresenter get() {
    return newPresenter();
  }

  public ReportListPresenterFactory(MembersInjector<ReportListPresenter> presenterProvider,
      Provider<ReportService> serviceProvider) {
    // Only checked with JVM assertions enabled. Otherwise a null provider is stored and fails
    // later, when newPresenter runs.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public ReportListPresenter newPresenter() {
    ReportListPresenter presenter = new ReportListPresenter(serviceProvider.get());
    presenterProvider.injectMembers(presenter);
    return presenter;
  }

  /**
   * Create Factory for Presenter class.
   */
  public static Factory<ReportListPresenter> create(MembersInjector<ReportListPresenter> presenterProvider,
      Provider<ReportService> serviceProvider) {
    return new ReportListPresenterFactory(presenterProvider, serviceProvider);
  }
}
