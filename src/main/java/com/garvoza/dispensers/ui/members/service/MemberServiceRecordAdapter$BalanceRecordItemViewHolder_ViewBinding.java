/*
 * Binds a service-record row's four text views into its holder and clears them again. The
 * constructor looks up each id in the row view and fails if any view is missing or is not a
 * TextView. unbind nulls all four fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.garvoza.dispensers.ui.members.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class MemberServiceRecordAdapter$BalanceRecordItemViewHolder_ViewBinding<T extends MemberServiceRecordAdapter.BalanceRecordItemViewHolder> implements Unbinder {
  protected T target;

  public MemberServiceRecordAdapter$BalanceRecordItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextName = null;
    target.mTextTime = null;
    target.mTextNum = null;
    target.mTextContent = null;

    this.target = null;
  }
}
