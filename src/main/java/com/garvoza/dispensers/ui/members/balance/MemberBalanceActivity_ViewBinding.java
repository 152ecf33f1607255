/*
 * ButterKnife binding for MemberBalanceActivity. The constructor looks up recycler_view in the
 * source view and stores it in mRecyclerView. unbind nulls that field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.garvoza.dispensers.ui.members.balance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MemberBalanceActivity_ViewBinding<T extends MemberBalanceActivity> implements Unbinder {
  protected T target;

  public MemberBalanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no recycler_view or it is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
