/*
 * Shows one row per Shop with its name, plus a check image that is visible only for the shop whose
 * id equals the string stored under the preference key "DEFAULT_SHOP_ID". The base adapter hands
 * each item to bindItem, which casts it and delegates to bindShopItem. createShopViewHolder
 * inflates the row, and SelectShopViewHolder binds its two views.
 */
package com.garvoza.dispensers.ui.shop.select;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.response.Shop;

import app.ui.adapter.BaseRecyclerAdapter;
import preference.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists Shop rows and marks the one whose id matches the stored default shop (ShopStore).
 */
public class SelectShopAdapter extends BaseRecyclerAdapter {

  private List<View> viewList = new ArrayList<>();

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createShopViewHolder(parent, viewType);
  }

  /**
   * 设置 item
   */
  @Override protected void bindItem(RecyclerView.ViewHolder holder, Object item) {
    // Both casts assume every item is a Shop and every holder comes from createShopViewHolder;
    // anything else throws ClassCastException.
    SelectShopAdapter.SelectShopViewHolder h = (SelectShopAdapter.SelectShopViewHolder) holder;
    Shop shop = (Shop) item;

    bindShopItem(h, shop);
  }

  protected void bindShopItem(SelectShopViewHolder h, Shop shop) {
    // Recycled holders are bound again and again, so the contains check keeps each item view in
    // the list only once.
    if (!viewList.contains(h.itemView)) {
      viewList.add(h.itemView);
    }

    h.tvShopName.setText(shop.getShopName());

    // The stored id is the receiver of equals, so a shop with a null id simply fails the match.
    // INVISIBLE keeps the image's space, so names stay aligned.
    if (PreferenceUtils.getString(DispensersApplication.getContext(), "DEFAULT_SHOP_ID").equals(shop.getShopId())) {
      h.ivSelected.setVisibility(View.VISIBLE);
    } else {
      h.ivSelected.setVisibility(View.INVISIBLE);
    }
  }

  public SelectShopAdapter.SelectShopViewHolder createShopViewHolder(ViewGroup parent, int viewType) {
    // Inflating with the parent but attachToRoot false gives the row the parent's layout params
    // and leaves attaching it to the RecyclerView.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_select_shop_layout, parent, false);
    return new SelectShopViewHolder(view);
  }

  public class SelectShopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected) ImageView ivSelected;
    @BindView(R.id.tv_shop_name) TextView tvShopName;

    public SelectShopViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
