/*
 * Dagger factory for ReportDetailPresenter. Each get() goes through newPresenter, which builds the
 * presenter with a ReportService from the provider and then applies the MembersInjector, so every
 * call yields a fresh instance.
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
public final class ReportDetailPresenterFactory implements Factory<ReportDetailPresenter> {

  private final MembersInjector<ReportDetailPresenter> presenterProvider;
  private final Provider<ReportService> serviceProvider;

  @Override
  public ReportDetailPresenter get() {
    return newPresenter();
  }

  public ReportDetailPresenterFactory(MembersInjector<ReportDetailPresenter> presenterProvider,
      Provider<ReportService> serviceProvider) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null argument is kept
    // and fails later, in newPresenter.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public ReportDetailPresenter newPresenter() {
    ReportDetailPresenter presenter = new ReportDetailPresenter(serviceProvider.get());
    presenterProvider.injectMembers(presenter);
    return presenter;
  }

  /**
   * Create Factory for Presenter class.
   */
  public static Factory<ReportDetailPresenter> create(MembersInjector<ReportDetailPresenter> presenterProvider,
      Provider<ReportService> serviceProvider) {
    return new ReportDetailPresenterFactory(presenterProvider, serviceProvider);
  }
}
