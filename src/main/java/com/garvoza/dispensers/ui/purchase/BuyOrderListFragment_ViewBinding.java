/*
 * Binds BuyOrderListFragment's SuperRecyclerView field by id and clears it on unbind. Unbinding
 * twice throws IllegalStateException, because the target is nulled after the first call.
 */
package com.garvoza.dispensers.ui.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * butterknife
 */
public class BuyOrderListFragment_ViewBinding<T extends BuyOrderListFragment> implements Unbinder {
  protected T target;

  public BuyOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;
    // The layout must contain a view with this id, and that view must be a SuperRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
