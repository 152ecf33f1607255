/*
 * Binds the search list view into the activity and clears it again. The constructor looks up
 * rv_search in the given root and fails if it is missing or has another type. unbind nulls the
 * field and throws if it is called a second time.
 */
package com.garvoza.dispensers.ui.members.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MembersSearchActivity_ViewBinding<T extends MembersSearchActivity> implements Unbinder {
  protected T target;

  public MembersSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mSearchRv'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchRv = null;

    this.target = null;
  }
}
