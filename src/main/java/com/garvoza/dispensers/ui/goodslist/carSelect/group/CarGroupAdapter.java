/*
 * Shows CarGroupBean names in a RecyclerView and tracks one selected group, highlighting its row.
 * Each row is inflated from item_car_select_item. Binding sets the row's name, sets its selected
 * state by comparing group ids with selectedGroup, and attaches a click listener that calls
 * selectGroup. selectGroup stores the pick and redraws every row, and subclasses override it to
 * react to a pick. The groups list is held by reference, so a caller can refill it and then notify
 * the adapter.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.bean.CarGroupBean;

import java.util.List;

public class CarGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CarGroupBean> groups;
    /**
     * Null until the first click. It is matched by id, not identity, so a bean with an equal id
     * from a reloaded list still shows as selected.
     */
    private CarGroupBean selectedGroup;

    public CarGroupAdapter(Context context, List<CarGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_car_select_item, parent, false);
        return new CarGroupHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean for the row is looked up by the holder's adapter position and captured below,
        // so the click handler selects the bean bound here.
        final int index = holder.getAdapterPosition();
        if (holder instanceof CarGroupHolder) {
            final CarGroupHolder carGroupHolder = (CarGroupHolder) holder;
            final CarGroupBean carGroup = groups.get(index);
            carGroupHolder.textName.setText(carGroup.getCarGroupName());
            // Both branches are needed because holders are recycled; a reused row would otherwise
            // keep the highlight of the row it showed before. For example, with group id 7
            // selected, only rows whose bean id is 7 get setSelected(true).
            if (selectedGroup != null && selectedGroup.getCarGroupId() == carGroup.getCarGroupId()) {
                carGroupHolder.textName.setSelected(true);
            } else {
                carGroupHolder.textName.setSelected(false);
            }
            carGroupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The trace enter and exit calls bracket selectGroup, so the selection work
                    // runs inside the traced click.
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    selectGroup(carGroup);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * 选择车款级别
     */
    protected void selectGroup(CarGroupBean group) {
        selectedGroup = group;
        // Redraws the whole list so the old row loses its highlight and the new row gains it in
        // one pass.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return groups == null ? 0 : groups.size();
    }

    /**
     * Holder for one row; ButterKnife fills textName from text_name when it is constructed.
     */
    public class CarGroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;

        public CarGroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
