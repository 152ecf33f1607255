/*
 * Base RecyclerView row holder. LoadMoreAdapter calls bindData with the list element at the
 * holder's adapter position on each bind.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * 绑定数据
     */
    public abstract void bindData(D data);
}
