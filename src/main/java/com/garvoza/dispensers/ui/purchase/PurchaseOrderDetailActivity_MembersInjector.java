package com.garvoza.dispensers.ui.purchase;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import purchaseorder.presenter.PurchaseOrderDetailPresenter;

/**
 * Fills the members of a PurchaseOrderDetailActivity: the parent class's first, then presenter.
 */
public final class PurchaseOrderDetailActivity_MembersInjector implements hu.a_2<PurchaseOrderDetailActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<PurchaseOrderDetailPresenter>> parentInjector;
  private final hz.a_2<PurchaseOrderDetailPresenter> presenterProvider;

  public PurchaseOrderDetailActivity_MembersInjector(hu.a_2<DispensersBaseBindPresentActivity<PurchaseOrderDetailPresenter>> parentInjector, hz.a_2<PurchaseOrderDetailPresenter> presenterProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null argument is stored
    // silently.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(PurchaseOrderDetailActivity instance) {
    // A null instance is rejected explicitly, before any injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.a(instance);
    // The activity reads presenter in initOrderData, so injection must finish before initActivity.
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<PurchaseOrderDetailActivity> create(hu.a_2<DispensersBaseBindPresentActivity<PurchaseOrderDetailPresenter>> parentInjector, hz.a_2<PurchaseOrderDetailPresenter> presenterProvider) {  
      return new PurchaseOrderDetailActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
