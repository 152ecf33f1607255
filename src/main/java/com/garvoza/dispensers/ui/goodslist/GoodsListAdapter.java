/*
 * RecyclerView adapter that shows a list of Commodity items through GoodsViewHolder rows and hands
 * the presenter to each holder so row clicks reach it. The discount flag is copied into a holder
 * only when that holder is created; binding does not touch it.
 */
package com.garvoza.dispensers.ui.goodslist;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garvoza.dispensers.rest.bean.Commodity;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsViewHolder> {

    private GoodsListPresenter presenter;
    /**
     * Held by reference as passed in; null is allowed and counts as zero rows.
     */
    private List<Commodity> commodities;
    private boolean discountEnabled;

    public GoodsListAdapter(GoodsListPresenter presenter, List<Commodity> commodites) {
        this.discountEnabled = false;
        this.presenter = presenter;
        this.commodities = commodites;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsViewHolder holder = GoodsViewHolder.create(parent, presenter);
        holder.setDiscountMode(discountEnabled);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {

        Commodity commodity = commodities.get(holder.getAdapterPosition());
        holder.bind(commodity);
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list instead of throwing.
        return (commodities == null) ? 0 : commodities.size();
    }

    public void setDiscountEnabled(boolean enabled) {
        this.discountEnabled = enabled;
    }

}
