package com.garvoza.dispensers.ui.members.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

public class MemberBalanceAdapter$BalanceRecordItemViewHolder_ViewBinding<T extends MemberBalanceAdapter.BalanceRecordItemViewHolder> implements Unbinder {
  protected T target;

  public MemberBalanceAdapter$BalanceRecordItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fills the three @BindView text fields from source, by text_name, text_time and text_price.
    target.mTextName = u.b_2.a(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextTime = u.b_2.a(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTextPrice = u.b_2.a(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
  }
}
