package com.garvoza.dispensers.ui.main.fragment.main.adapter.viewholder.tool.list;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.response.ToolItemBean;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter;

import app.main.holder.BaseViewHolder;

import java.util.List;

/**
 * Row on the main page that shows the tool list as a grid of up to four columns; it hides itself
 * when the presenter has no tool list.
 */
public class ToolListViewHolder extends BaseViewHolder<MainFragmentPresenter> {

    @BindView(R.id.rlv_service_list)
    RecyclerView mRecyclerView;

    private ToolListAdapter adapter;
    private List<ToolItemBean> toolList;

    public static ToolListViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_list_layout, parent, false);
        return new ToolListViewHolder(view);
    }

    public ToolListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        adapter = new ToolListAdapter(context);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(MainFragmentPresenter presenter) {
        // The row stays hidden while the list is null; a non-null list, even an empty one, makes
        // it visible again.
        List<ToolItemBean> list = presenter.getMainContent().getToolList();
        if(list == null){
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            // List equality compares elements, so a new list with the same contents skips the span
            // and adapter reset.
            if(!list.equals(toolList)){
                toolList = list;
                GridLayoutManager glm = (GridLayoutManager) mRecyclerView.getLayoutManager();
                // Must run after toolList is assigned, because getSpanCount reads that field.
                glm.setSpanCount(getSpanCount());
                adapter.setItems(toolList);
            }
        }
    }

    /**
     * One column per item, capped at four: 3 items give 3 columns; 6 items give 4 columns over 2
     * rows.
     */
    private int getSpanCount() {
        if(toolList != null && toolList.size() < 4){
            return toolList.size();
        } else {
            return 4;
        }
    }
}
