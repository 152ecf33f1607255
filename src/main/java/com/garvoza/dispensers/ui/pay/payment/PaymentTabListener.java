/*
 * Passes page-index changes from a PageSelectListener source to
 * PaymentActivity.handleIndexChanged, for the activity it was created with.
 */
package com.garvoza.dispensers.ui.pay.payment;

import ui.banner.PageSelectListener;

final class PaymentTabListener implements PageSelectListener {

  private final PaymentActivity activity;

  private PaymentTabListener(PaymentActivity activity) {
    this.activity = activity;
  }

  public static PageSelectListener create(PaymentActivity activity) {
    return new PaymentTabListener(activity);
  }

  @Override
  public void onIndexChanged(int index) {
    activity.handleIndexChanged(index);
  }
}
