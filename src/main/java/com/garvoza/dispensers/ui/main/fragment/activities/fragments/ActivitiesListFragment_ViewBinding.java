/*
 * Finds the required recyclerView by id in the source view and stores it in the fragment's
 * mRecyclerView; unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import butterknife.internal.Utils;

public class ActivitiesListFragment_ViewBinding<T extends ActivitiesListFragment> implements Unbinder {
  protected T target;

  public ActivitiesListFragment_ViewBinding(T target, View source) {
    this.target = target;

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
