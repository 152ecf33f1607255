package com.garvoza.dispensers.ui.members.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

/**
 * Fills the row holder's four text views by id from the item_service_record layout.
 */
public class MemberServiceRecordAdapter$BalanceRecordItemViewHolder_ViewBinding<T extends MemberServiceRecordAdapter.BalanceRecordItemViewHolder> implements Unbinder {
  protected T target;

  public MemberServiceRecordAdapter$BalanceRecordItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextName = u.b_2.a(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextTime = u.b_2.a(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTextNum = u.b_2.a(source, R.id.text_num, "field 'mTextNum'", TextView.class);
    target.mTextContent = u.b_2.a(source, R.id.text_content, "field 'mTextContent'", TextView.class);
  }
}
