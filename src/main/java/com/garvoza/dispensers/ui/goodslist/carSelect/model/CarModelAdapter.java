/*
 * Shows CarModelBean names in a RecyclerView and tracks one selected model, highlighting its row.
 * Each row is inflated from item_car_select_item. Binding sets the name, marks the row selected
 * when its model id equals selectedModel's, and attaches a click listener that calls selectModel.
 * selectModel stores the pick and redraws every row, and subclasses override it to react to a
 * pick. The models list is held by reference, so a caller can refill it and then notify.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.model;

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
import com.garvoza.dispensers.rest.bean.CarModelBean;

import java.util.List;

public class CarModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CarModelBean> models;
    /**
     * Null until the first click. It is matched by id, not identity, so a bean with an equal id
     * from a reloaded list still shows as selected.
     */
    private CarModelBean selectedModel;

    public CarModelAdapter(Context context, List<CarModelBean> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_car_select_item, parent, false);
        return new CarModelHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row's bean is looked up by the holder's adapter position and captured below, so the
        // click handler selects the bean bound here.
        final int index = holder.getAdapterPosition();
        if (holder instanceof CarModelHolder) {
            final CarModelHolder carModelHolder = (CarModelHolder) holder;
            final CarModelBean carModel = models.get(index);
            carModelHolder.textName.setText(carModel.getCarModelName());
            // Both branches are needed because holders are recycled and would otherwise keep a
            // stale highlight. For example, with model id 12 selected, only rows whose bean id is
            // 12 get setSelected(true).
            if (selectedModel != null && selectedModel.getCarModelId() == carModel.getCarModelId()) {
                carModelHolder.textName.setSelected(true);
            } else {
                carModelHolder.textName.setSelected(false);
            }
            carModelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The trace enter and exit calls bracket selectModel, so the selection work
                    // runs inside the traced click.
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    selectModel(carModel);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * 选择车款级别
     */
    protected void selectModel(CarModelBean model) {
        selectedModel = model;
        // Redraws the whole list so the previous row loses its highlight and the new row gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return models == null ? 0 : models.size();
    }

    /**
     * Holder for one row; ButterKnife fills textName from text_name when it is constructed.
     */
    public class CarModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;

        public CarModelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
