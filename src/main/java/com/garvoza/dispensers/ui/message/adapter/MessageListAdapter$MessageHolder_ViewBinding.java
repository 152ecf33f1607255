/*
 * Binds the three text views and the unread dot of a message row holder by id, and nulls them on
 * unbind. Every lookup is required, so a row layout lacking any of these ids fails as soon as the
 * holder is created. The dot is bound as a plain View, so any view type works for it.
 */
package com.garvoza.dispensers.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class MessageListAdapter$MessageHolder_ViewBinding<T extends MessageListAdapter.MessageHolder> implements Unbinder {
  protected T target;

  public MessageListAdapter$MessageHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReportDesc = Utils.findRequiredViewAsType(source, R.id.tv_report_desc, "field 'tvReportDesc'", TextView.class);
    target.mDot = Utils.findRequiredView(source, R.id.dot, "field 'mDot'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can be used only once. target is nulled at the end, so the next call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReportTitle = null;
    target.tvReportTime = null;
    target.tvReportDesc = null;
    target.mDot = null;

    this.target = null;
  }
}
