/*
 * Sets the presenter on a BuyOrderListFragment. injectMembers throws on a null fragment, lets the
 * parent injector for the generic base fragment fill the inherited members, then assigns
 * mPresenter from the provider; create is the static factory for the same object.
 */
package com.garvoza.dispensers.ui.purchase;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import purchaseorder.presenter.PurchaseOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyOrderListFragment_MembersInjector implements MembersInjector<BuyOrderListFragment> {
  private final MembersInjector<DispensersBaseBindPresentFragment<PurchaseOrderListPresenter>> parentInjector;
  private final Provider<PurchaseOrderListPresenter> presenterProvider;

  public BuyOrderListFragment_MembersInjector(MembersInjector<DispensersBaseBindPresentFragment<PurchaseOrderListPresenter>> parentInjector, Provider<PurchaseOrderListPresenter> presenterProvider) {  
    // These asserts only run when the JVM enables assertions, so a null argument otherwise passes
    // through.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuyOrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first so base-class members are in place before the subclass field is set.
    parentInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<BuyOrderListFragment> create(MembersInjector<DispensersBaseBindPresentFragment<PurchaseOrderListPresenter>> parentInjector, Provider<PurchaseOrderListPresenter> presenterProvider) {  
      return new BuyOrderListFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
