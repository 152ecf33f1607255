/*
 * Binds the selection-mark image and the name text of a message-type row holder by id, and nulls
 * both on unbind. A missing or mistyped view in the row layout makes the constructor throw.
 */
package com.garvoza.dispensers.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class SelectMsgTypeAdapter$SelectMsgTypeViewHolder_ViewBinding<T extends SelectMsgTypeAdapter.SelectMsgTypeViewHolder> implements Unbinder {
  protected T target;

  public SelectMsgTypeAdapter$SelectMsgTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelected = null;
    target.tvShopName = null;

    this.target = null;
  }
}
