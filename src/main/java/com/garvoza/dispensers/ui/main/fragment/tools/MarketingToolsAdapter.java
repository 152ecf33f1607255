/*
 * Feeds a RecyclerView one row per entry of the presenter's item-type array, and uses each entry
 * as the view type so ViewHolderFactory picks the holder. On bind, holders of three kinds get the
 * host fragment, every holder gets the presenter through bind, and the last bound TopViewHolder is
 * kept for the fragment to reach later.
 */
package com.garvoza.dispensers.ui.main.fragment.tools;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garvoza.dispensers.ui.main.fragment.tools.viewholder.BaseViewHolder;
import com.garvoza.dispensers.ui.main.fragment.tools.viewholder.CardViewHolder;
import com.garvoza.dispensers.ui.main.fragment.tools.viewholder.TopViewHolder;
import com.garvoza.dispensers.ui.main.fragment.tools.viewholder.ViewHolderFactory;
import com.garvoza.dispensers.ui.main.fragment.tools.viewholder.WashCommodityViewHolder;

/**
 * @名称： 营销工具适配器
 */

public class MarketingToolsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private MarketingToolsPresenter presenter;
    private Fragment fragment;
    private TopViewHolder topViewHolder;

    public MarketingToolsAdapter(MarketingToolsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.getInstance().createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            // Kept so the fragment can pass a camera result to it; this stays null until a top row
            // has been bound once.
            topViewHolder = (TopViewHolder) holder;
            ((TopViewHolder) holder).setFragment(fragment);
        }
        if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).setFragment(fragment);
        }
        if (holder instanceof WashCommodityViewHolder) {
            ((WashCommodityViewHolder) holder).setFragment(fragment);
        }
        holder.bind(presenter);
    }

    /**
     * Must be called before any row is bound, or the holders are given a null fragment.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // The row count and the view types both come from the same array, so row N always has type
        // itemTypes[N]. With the presenter's array of four entries, that makes four rows in array
        // order.
        return presenter.getItemTypes().length;
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemTypes()[position];
    }

    public TopViewHolder getTopViewHolder() {
        return topViewHolder;
    }
}
