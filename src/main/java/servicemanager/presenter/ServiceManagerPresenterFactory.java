/*
 * Dagger factory that builds a new ServiceManagerPresenter on every get(). newPresenter supplies a
 * ServiceManagerService from the provider to the constructor and then lets the MembersInjector
 * fill any injected members before returning the presenter.
 */
package servicemanager.presenter;

import com.garvoza.dispensers.rest.service.ServiceManagerService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for Presenter creating.
 *
 */
public final class ServiceManagerPresenterFactory implements Factory<ServiceManagerPresenter> {

  private final MembersInjector<ServiceManagerPresenter> presenterProvider;
  private final Provider<ServiceManagerService> serviceProvider;

  @Override
  public ServiceManagerPresenter get() {
    return newPresenter();
  }

  public ServiceManagerPresenterFactory(MembersInjector<ServiceManagerPresenter> presenterProvider,
      Provider<ServiceManagerService> serviceProvider) {
    // These asserts take effect only with JVM assertions enabled. Otherwise a null argument is
    // stored and surfaces later, in newPresenter.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public ServiceManagerPresenter newPresenter() {
    ServiceManagerPresenter presenter = new ServiceManagerPresenter(serviceProvider.get());
    presenterProvider.injectMembers(presenter);
    return presenter;
  }

  /**
   * Create Factory for Presenter class.
   */
  public static Factory<ServiceManagerPresenter> create(MembersInjector<ServiceManagerPresenter> presenterProvider,
      Provider<ServiceManagerService> serviceProvider) {
    return new ServiceManagerPresenterFactory(presenterProvider, serviceProvider);
  }
}
