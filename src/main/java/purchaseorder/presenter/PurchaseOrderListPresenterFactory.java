/*
 * Dagger factory that returns a new PurchaseOrderListPresenter on each get(). newPresenter passes
 * a PurchaseOrderService from the provider to the constructor and then runs the MembersInjector on
 * the result. Because no instance is kept, two calls never share paging state.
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
public final class PurchaseOrderListPresenterFactory implements Factory<PurchaseOrderListPresenter> {

  private final MembersInjector<PurchaseOrderListPresenter> presenterProvider;
  private final Provider<PurchaseOrderService> serviceProvider;

  @Override
  public PurchaseOrderListPresenter get() {
    return newPresenter();
  }

  public PurchaseOrderListPresenterFactory(MembersInjector<PurchaseOrderListPresenter> presenterProvider,
      Provider<PurchaseOrderService> serviceProvider) {
    // These checks only take effect with JVM assertions enabled. Without them, a null provider is
    // stored and fails later, when newPresenter is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public PurchaseOrderListPresenter newPresenter() {
    PurchaseOrderListPresenter presenter = new PurchaseOrderListPresenter(serviceProvider.get());
    presenterProvider.injectMembers(presenter);
    return presenter;
  }

  /**
   * Create Factory for Presenter class.
   */
  public static Factory<PurchaseOrderListPresenter> create(MembersInjector<PurchaseOrderListPresenter> presenterProvider,
      Provider<PurchaseOrderService> serviceProvider) {
    return new PurchaseOrderListPresenterFactory(presenterProvider, serviceProvider);
  }
}
