package com.garvoza.dispensers.ui.main.fragment.main.adapter.viewholder.tool.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import butterknife.internal.Utils;

public class ToolListViewHolder_ViewBinding<T extends ToolListViewHolder> implements Unbinder {
  protected T target;

  public ToolListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_service_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view field, so any later unbind call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
