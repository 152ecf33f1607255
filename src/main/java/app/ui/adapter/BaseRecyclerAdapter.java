/*
 * A generic RecyclerView adapter that keeps its rows in a list it owns. Subclasses only fill a row
 * in bindItem. The base class then attaches a click handler that reports the row's data item to
 * the ItemClickListener, if one is set. addItems appends new data, skips entries already present,
 * and refreshes the whole list.
 */
package app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<D, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    protected final List<D> mItems = new ArrayList<>();
    private ItemClickListener<D> clickListener;

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    protected D getItem(int position) {
        return mItems.get(position);
    }

    /**
     * removeAll compares with D's equals and edits the caller's list in place. Duplicates inside
     * the incoming list itself are kept, and a null list throws. For example, with mItems [A, B]
     * and items [B, C], items becomes [C] and mItems becomes [A, B, C].
     */
    public void addItems(List<D> items) {
        //先移除列表中的数据,避免在列表中有重复的数据
        items.removeAll(mItems);
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(V holder, int position) {
        // The item is looked up through holder.getAdapterPosition() rather than the position
        // argument.
        final D item = getItem(holder.getAdapterPosition());
        bindItem(holder, item);
        bindClickListener(holder, item);
    }

    protected abstract void bindItem(V holder, D item);

    public void setItemClickListener(ItemClickListener<D> clickListener) {
        this.clickListener = clickListener;
    }

    protected void bindClickListener(V holder, final D item) {
        // The handler captures the item from this bind, and rebinding a recycled row replaces it.
        // It reads clickListener only when clicked, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The two trace calls bracket the callback, so the exit call must stay after it.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (clickListener != null) {
                    clickListener.onClick(item);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
