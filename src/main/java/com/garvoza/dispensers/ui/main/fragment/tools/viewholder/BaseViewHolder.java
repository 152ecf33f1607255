/*
 * Base for list-row holders: the constructor caches the row view's Context for subclasses, and
 * each subclass fills its views from one T item in bind.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import loading.presenter.CallbackHolder;

public abstract class BaseViewHolder<T extends CallbackHolder> extends RecyclerView.ViewHolder {

    protected Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public abstract void bind(T item);
}
