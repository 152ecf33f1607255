/*
 * Holds the rows of a paged RecyclerView list and tracks paging. currentPage starts at 1 and rises
 * by one on each appendData, and hasMore is true only when the last batch filled a whole page.
 * setData resets the state and then loads through appendData. Row holders come from the subclass's
 * createItemViewHolder.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class LoadMoreAdapter<H extends BaseViewHolder, D extends List> extends RecyclerView.Adapter {
    public D data;
    public boolean hasMore;
    protected int currentPage = 1;
    private int pageSize;

    public LoadMoreAdapter() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((H) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public abstract H createItemViewHolder(ViewGroup viewGroup, int viewType);

    public void bindViewHolder(H holder, int position) {
        holder.bindData(data.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean hasMoreData() {
        return hasMore;
    }

    /**
     * 当上拉加载更多时.
     * 默认为每次加载多少条
     * 并且当前页面+1
     */
    public void appendData(D results) {
        if (data == null) {
            data = results;
        } else {
            data.addAll(results);
        }
        // currentPage rises even for an empty or null batch.
        currentPage++;
        updateHasMore(results);
        notifyDataSetChanged();
    }

    public void setData(D data) {
        if (data != null) {
            // A null argument is ignored and the old rows stay. Otherwise the stored list becomes
            // the passed list itself, so later appends add to that same list.
            this.data = null;
            this.currentPage = 1;
            appendData(data);
        }
    }

    /**
     * 暂时这里只会判断是否有更多,并不处理其他的.
     */
    public void updateHasMore(D newData) {
        if (newData == null) {
            hasMore = false;
        } else {
            // With pageSize 10, a batch of 10 sets hasMore true and a batch of 7 sets it false. If
            // pageSize is left at 0, only an empty batch counts as full.
            hasMore = newData.size() == pageSize;
        }
    }
}
