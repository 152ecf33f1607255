/*
 * Fills the injectable fields of a PaymentActivity. It first fills those of its
 * DispensersBaseBindPresentActivity base through the parent injector, then sets the presenter from
 * a provider. create is a static shorthand for the constructor.
 */
package com.garvoza.dispensers.ui.pay.payment;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<PaymentPresenter>>
      parentInjector;
  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentActivity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<PaymentPresenter>> parentInjector,
      Provider<PaymentPresenter> presenterProvider) {
    // Asserts run only when assertions are enabled. With them off, a null argument fails later, on
    // first use.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, so the subclass step runs on top of a fully injected parent.
    parentInjector.injectMembers(instance);
    // Each injection asks the provider anew, so the activity gets whatever instance the provider
    // hands out at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PaymentActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<PaymentPresenter>> parentInjector,
      Provider<PaymentPresenter> presenterProvider) {
    return new PaymentActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
