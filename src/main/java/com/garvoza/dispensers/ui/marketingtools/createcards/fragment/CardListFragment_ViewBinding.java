/*
 * Binds CardListFragment's recycler view to its layout view and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CardListFragment_ViewBinding<T extends CardListFragment> implements Unbinder {
  protected T target;

  public CardListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if the view is missing or is not a SuperRecyclerView.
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
