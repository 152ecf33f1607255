/*
 * Fallback row holder: it inflates one fixed layout, and its bind changes nothing, so the row
 * looks the same whatever item it gets.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsPresenter;

public class EmptyViewHolder extends BaseViewHolder<MarketingToolsPresenter> {

    public static EmptyViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.core_emtry_view_holder, parent, false);
        return new EmptyViewHolder(itemView);
    }

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MarketingToolsPresenter item) {
        // 空布局，无需处理
    }
}
