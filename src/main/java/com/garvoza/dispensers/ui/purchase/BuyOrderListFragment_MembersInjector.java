package com.garvoza.dispensers.ui.purchase;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import purchaseorder.presenter.PurchaseOrderListPresenter;

/**
 * Fills the members of a BuyOrderListFragment: the parent class's first, then mPresenter.
 */
public final class BuyOrderListFragment_MembersInjector implements hu.a_2<BuyOrderListFragment> {
  private final hu.a_2<DispensersBaseBindPresentFragment<PurchaseOrderListPresenter>> parentInjector;
  private final hz.a_2<PurchaseOrderListPresenter> presenterProvider;

  public BuyOrderListFragment_MembersInjector(hu.a_2<DispensersBaseBindPresentFragment<PurchaseOrderListPresenter>> parentInjector, hz.a_2<PurchaseOrderListPresenter> presenterProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null argument is stored
    // silently.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(BuyOrderListFragment instance) {
    // A null instance is rejected explicitly, before any injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment is injected before mPresenter is assigned, so parent fields are ready
    // first.
    parentInjector.a(instance);
    instance.mPresenter = presenterProvider.b();
  }

  public static hu.a_2<BuyOrderListFragment> create(hu.a_2<DispensersBaseBindPresentFragment<PurchaseOrderListPresenter>> parentInjector, hz.a_2<PurchaseOrderListPresenter> presenterProvider) {  
      return new BuyOrderListFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
