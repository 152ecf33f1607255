package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CardViewHolder_ViewBinding<T extends CardViewHolder> implements Unbinder {
  protected T target;

  public CardViewHolder_ViewBinding(final T target, View source) {
    // Looks up the four required views of a CardViewHolder in its item view and assigns them to
    // the holder's fields; unbind clears them again.
    this.target = target;

    // Throws if the view is missing or of the wrong type; the quoted field name goes into the
    // error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SuperRecyclerView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mBtnManager = Utils.findRequiredViewAsType(source, R.id.btn_manager, "field 'mBtnManager'", TextView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTextTitle = null;
    target.mBtnManager = null;
    target.mBtnAdd = null;

    this.target = null;
  }
}
