/*
 * Builds a new PaymentPresenter on each get(). The constructor receives a NewPayService from its
 * provider, and then the members injector fills any injectable fields. create is a static
 * shorthand for the constructor.
 */
package com.garvoza.dispensers.ui.pay.payment;

import com.garvoza.dispensers.rest.service.NewPayService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final MembersInjector<PaymentPresenter> presenterInjector;
  private final Provider<NewPayService> payServiceProvider;

  public PaymentPresenter_Factory(
      MembersInjector<PaymentPresenter> presenterInjector, Provider<NewPayService> payServiceProvider) {
    // Asserts run only with assertions enabled; otherwise a null argument surfaces on the first
    // get().
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert payServiceProvider != null;
    this.payServiceProvider = payServiceProvider;
  }

  @Override
  public PaymentPresenter get() {
    PaymentPresenter instance = new PaymentPresenter(payServiceProvider.get());
    // Injection runs after construction, so any fields it sets are not yet available inside the
    // constructor.
    presenterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentPresenter> create(
      MembersInjector<PaymentPresenter> presenterInjector, Provider<NewPayService> payServiceProvider) {
    return new PaymentPresenter_Factory(presenterInjector, payServiceProvider);
  }
}
