/*
 * Builds a new PurchaseOrderDetailPresenter on every get() for Dagger. It constructs the presenter
 * with a PurchaseOrderService taken from the provider, then lets the MembersInjector fill any
 * injected members. Nothing is cached, so each call returns a separate presenter.
 */
package purchaseorder.presenter;

import com.garvoza.dispensers.rest.service.PurchaseOrderService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for Presenter creating.
 *
 */
public final class PurchaseOrderDetailPresenterFactory implements Factory<PurchaseOrderDetailPresenter> {

  private final MembersInjector<PurchaseOrderDetailPresenter> presenterProvider;
  private final Provider<PurchaseOrderService> serviceProvider;

  @Override
  public PurchaseOrderDetailPresenter get() {
    return newPresenter();
  }

  public PurchaseOrderDetailPresenterFactory(MembersInjector<PurchaseOrderDetailPresenter> presenterProvider,
      Provider<PurchaseOrderService> serviceProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored and only fails later, inside newPresenter.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public PurchaseOrderDetailPresenter newPresenter() {
    PurchaseOrderDetailPresenter presenter = new PurchaseOrderDetailPresenter(serviceProvider.get());
    presenterProvider.injectMembers(presenter);
    return presenter;
  }

  /**
   * Create Factory for Presenter class.
   */
  public static Factory<PurchaseOrderDetailPresenter> create(MembersInjector<PurchaseOrderDetailPresenter> presenterProvider,
      Provider<PurchaseOrderService> serviceProvider) {
    return new PurchaseOrderDetailPresenterFactory(presenterProvider, serviceProvider);
  }
}
