/*
 * Connects a SelectShopViewHolder to its row view. The constructor finds iv_selected as an
 * ImageView and tv_shop_name as a TextView inside the source and writes them into the holder,
 * throwing at once if either view is missing or has another type. unbind nulls both fields and the
 * target, and calling it twice throws IllegalStateException.
 */
package com.garvoza.dispensers.ui.shop.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import butterknife.internal.Utils;

public class SelectShopAdapter$SelectShopViewHolder_ViewBinding<T extends SelectShopAdapter.SelectShopViewHolder> implements Unbinder {
  protected T target;

  public SelectShopAdapter$SelectShopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelected = null;
    target.tvShopName = null;

    this.target = null;
  }
}
