package com.garvoza.dispensers.ui.members.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * Fills the three header text views and the recycler view by id from the inflated layout.
 */
public class MemberServiceRecordActivity_ViewBinding<T extends MemberServiceRecordActivity> implements Unbinder {
  protected T target;

  public MemberServiceRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextName = u.b_2.a(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextPrice = u.b_2.a(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
    target.mTextTime = u.b_2.a(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mRecyclerView = u.b_2.a(source, R.id.recycler_view, "field 'mRecyclerView'", SuperRecyclerView.class);
  }
}
