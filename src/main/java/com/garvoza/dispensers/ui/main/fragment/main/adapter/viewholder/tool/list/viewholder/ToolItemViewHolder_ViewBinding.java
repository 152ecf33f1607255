package com.garvoza.dispensers.ui.main.fragment.main.adapter.viewholder.tool.list.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import butterknife.internal.Utils;

public class ToolItemViewHolder_ViewBinding<T extends ToolItemViewHolder> implements Unbinder {
  protected T target;

  public ToolItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvServiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_service_icon, "field 'mIvServiceIcon'", ImageView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.iv_service_icon_tip, "field 'mTvServiceName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields are nulled so the holder no longer references its views.
    target.mIvServiceIcon = null;
    target.mTvServiceName = null;
  }
}
