package com.garvoza.dispensers.ui.main.fragment.main.adapter.viewholder.tool.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garvoza.dispensers.rest.response.ToolItemBean;
import com.garvoza.dispensers.ui.main.fragment.main.adapter.viewholder.tool.list.viewholder.ToolItemViewHolder;

import java.util.List;

/**
 * Holds the tool items for the grid; it keeps the caller's list reference and does not copy it.
 */
public class ToolListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ToolItemBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This adapter only ever creates ToolItemViewHolder, so the cast always holds.
        bindViewHolder((ToolItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ToolListAdapter(Context context) {
        this.context = context;
    }

    public ToolItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return ToolItemViewHolder.create(parent);
    }

    public void bindViewHolder(ToolItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // No list set yet means an empty grid rather than a crash.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ToolItemBean> items) {
        this.items = items;
        // Every update redraws the whole grid; no per-item change is reported.
        notifyDataSetChanged();
    }
}
