/*
 * ButterKnife binding for a balance row holder. The constructor looks up text_name, text_time and
 * text_price in the row view and assigns them to the holder's three TextView fields. unbind clears
 * all three plus the target, and calling it twice throws IllegalStateException.
 */
package com.garvoza.dispensers.ui.members.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class MemberBalanceAdapter$BalanceRecordItemViewHolder_ViewBinding<T extends MemberBalanceAdapter.BalanceRecordItemViewHolder> implements Unbinder {
  protected T target;

  public MemberBalanceAdapter$BalanceRecordItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextName = null;
    target.mTextTime = null;
    target.mTextPrice = null;

    this.target = null;
  }
}
