/*
 * Connects SelectShopActivity to its layout. The constructor finds the recyclerView view in the
 * source and stores it in mRecyclerView, throwing if the view is absent or not a RecyclerView.
 * unbind clears that field and the target, and a second call throws IllegalStateException.
 */
package com.garvoza.dispensers.ui.shop.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import butterknife.internal.Utils;

public class SelectShopActivity_ViewBinding<T extends SelectShopActivity> implements Unbinder {
  protected T target;

  public SelectShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
