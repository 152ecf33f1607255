/*
 * Sets the presenter on a PurchaseOrderDetailActivity. injectMembers throws on a null activity,
 * runs the parent injector for the generic base activity first, then assigns the presenter field
 * from the provider.
 */
package com.garvoza.dispensers.ui.purchase;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import purchaseorder.presenter.PurchaseOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseOrderDetailActivity_MembersInjector implements MembersInjector<PurchaseOrderDetailActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<PurchaseOrderDetailPresenter>> parentInjector;
  private final Provider<PurchaseOrderDetailPresenter> presenterProvider;

  public PurchaseOrderDetailActivity_MembersInjector(MembersInjector<DispensersBaseBindPresentActivity<PurchaseOrderDetailPresenter>> parentInjector, Provider<PurchaseOrderDetailPresenter> presenterProvider) {  
    // These asserts only run when the JVM enables assertions.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PurchaseOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // initOrderData calls presenter.loadDetail, so this assignment must be done before
    // initActivity runs; each injection calls get() once.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PurchaseOrderDetailActivity> create(MembersInjector<DispensersBaseBindPresentActivity<PurchaseOrderDetailPresenter>> parentInjector, Provider<PurchaseOrderDetailPresenter> presenterProvider) {  
      return new PurchaseOrderDetailActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
