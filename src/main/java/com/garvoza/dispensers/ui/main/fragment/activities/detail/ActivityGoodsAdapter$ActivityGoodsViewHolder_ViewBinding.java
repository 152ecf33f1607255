/*
 * Fills the three view fields of an ActivityGoodsViewHolder from its item view by id.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears
 * those fields and throws IllegalStateException if it is called a second time.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import butterknife.internal.Utils;

public class ActivityGoodsAdapter$ActivityGoodsViewHolder_ViewBinding<T extends ActivityGoodsAdapter.ActivityGoodsViewHolder> implements Unbinder {
  protected T target;

  public ActivityGoodsAdapter$ActivityGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
    target.mBtnAttend = Utils.findRequiredViewAsType(source, R.id.btn_attend, "field 'mBtnAttend'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextName = null;
    target.mTextPrice = null;
    target.mBtnAttend = null;

    this.target = null;
  }
}
