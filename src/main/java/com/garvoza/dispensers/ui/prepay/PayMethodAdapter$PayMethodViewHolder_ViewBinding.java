/*
 * Binds and clears the three views of one pay-method row: the constructor finds each view by id in
 * the row and stores it on the holder, and unbind sets those fields back to null. A binding can be
 * cleared only once.
 */
package com.garvoza.dispensers.ui.prepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class PayMethodAdapter$PayMethodViewHolder_ViewBinding<T extends PayMethodAdapter.PayMethodViewHolder> implements Unbinder {
  protected T target;

  public PayMethodAdapter$PayMethodViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvPayMethodIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_method_icon, "field 'mIvPayMethodIcon'", ImageView.class);
    target.mTvPayMethodName = Utils.findRequiredViewAsType(source, R.id.tv_pay_method_name, "field 'mTvPayMethodName'", TextView.class);
    target.mIvCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_check_status, "field 'mIvCheckStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call nulls target, so a second unbind finds it null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPayMethodIcon = null;
    target.mTvPayMethodName = null;
    target.mIvCheckStatus = null;
  }
}
