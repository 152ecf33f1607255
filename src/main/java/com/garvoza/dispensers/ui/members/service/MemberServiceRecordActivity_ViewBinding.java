/*
 * Binds the record screen's name, price and time texts and its list into the activity, and clears
 * them again. The constructor looks up each id in the given root and fails if any view is missing
 * or has another type. unbind nulls all four fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.garvoza.dispensers.ui.members.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MemberServiceRecordActivity_ViewBinding<T extends MemberServiceRecordActivity> implements Unbinder {
  protected T target;

  public MemberServiceRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextName = null;
    target.mTextPrice = null;
    target.mTextTime = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
