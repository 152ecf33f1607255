/*
 * A stateless, shared mapping step that passes a status through PaymentPresenter.checkPaySuccess,
 * used by pollPayStatus.
 */
package com.garvoza.dispensers.ui.pay.payment;

import com.garvoza.dispensers.rest.bean.NewPayStatusRes;

import rx.functions.Func1;

final class PaymentStatusFunc implements Func1 {

  private static final PaymentStatusFunc INSTANCE = new PaymentStatusFunc();

  private PaymentStatusFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    // The raw input is cast to NewPayStatusRes, so anything else fails the cast.
    return PaymentPresenter.checkPaySuccess((NewPayStatusRes) o);
  }
}
