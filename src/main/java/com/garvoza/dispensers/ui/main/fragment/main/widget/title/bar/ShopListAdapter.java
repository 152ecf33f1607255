package com.garvoza.dispensers.ui.main.fragment.main.widget.title.bar;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.garvoza.dispensers.rest.response.Shop;

import app.shop.ShopStore;

import java.util.List;

/**
 * Lists the stored shops in the drop-down and marks the current default one.
 */
public class ShopListAdapter extends RecyclerView.Adapter {

    private List<Shop> shops;
    private String selectedShopId;

    public ShopListAdapter() {
        // The list is read once; a new list later put in ShopStore is not seen here.
        this.shops = ShopStore.getInstance().getShopList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ShopViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ShopViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return ShopViewHolder.create(parent);
    }

    public void refreshSelection() {
        // The default shop id is re-read on each call, and every row is redrawn.
        this.selectedShopId = ShopStore.getInstance().getDefaultShopId();
        notifyDataSetChanged();
    }

    public void bindViewHolder(ShopViewHolder holder, int position) {
        Shop shop = this.shops.get(position);
        holder.bind(shop, this.isSelected(shop));
    }

    private boolean isSelected(Shop shop) {
        // A null or empty default id marks no shop as selected.
        return !TextUtils.isEmpty(this.selectedShopId) && this.selectedShopId.equals(shop.getShopId());
    }

    @Override
    public int getItemCount() {
        // A null shop list shows an empty drop-down.
        return shops == null ? 0 : shops.size();
    }
}
