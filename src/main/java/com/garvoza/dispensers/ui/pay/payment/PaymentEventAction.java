/*
 * Forwards each event it receives to PaymentActivity.handlePayEvent, for the activity it holds.
 */
package com.garvoza.dispensers.ui.pay.payment;

import com.garvoza.dispensers.event.PayEvent;

import rx.functions.Action1;

final class PaymentEventAction implements Action1 {

  private final PaymentActivity activity;

  private PaymentEventAction(PaymentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PaymentActivity activity) {
    return new PaymentEventAction(activity);
  }

  @Override
  public void call(Object event) {
    // Any value that is not a PayEvent fails this cast with a ClassCastException.
    PaymentActivity.handlePayEvent(activity, (PayEvent) event);
  }
}
