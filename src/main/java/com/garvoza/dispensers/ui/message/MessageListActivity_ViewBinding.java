/*
 * Binds MessageListActivity's two view fields by id from the source view and clears them on
 * unbind. The constructor throws from findRequiredViewAsType if either id is missing or has the
 * wrong view type.
 */
package com.garvoza.dispensers.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  public MessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can be used only once. The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCondition = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
