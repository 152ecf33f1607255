/*
 * Fills CarBrandSelectFragment's recycler view and letter bar fields from its layout. It fails if
 * either id is missing or has the wrong type. unbind nulls both fields and throws if called a
 * second time.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.ui.goodslist.widget.MyLetterListView;

public class CarBrandSelectFragment_ViewBinding<T extends CarBrandSelectFragment> implements Unbinder {
  protected T target;

  public CarBrandSelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SuperRecyclerView.class);
    target.mLetterListView = Utils.findRequiredViewAsType(source, R.id.letter_list_view, "field 'mLetterListView'", MyLetterListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mLetterListView = null;

    this.target = null;
  }
}
