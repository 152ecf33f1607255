/*
 * Shows a page of service items in a RecyclerView, one row per ServiceItemBean with its display
 * name, fee, an on/off shelf toggle and an optional modify button. Callers must call setContext
 * before rows are created, since it builds the inflater. They must call bindCallbacks before any
 * button is tapped, since the dialogs use the presenter and the price screen starts from the
 * fragment. Row buttons get small listeners from this package that call the package-private show
 * methods here, which either confirm through a dialog and call the presenter, or open the
 * price-editing activity.
 */
package com.garvoza.dispensers.ui.servicemanager.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.CommonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.garvoza.dispensers.rest.bean.ServiceItemBean;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerUpdatePriceDialogActivity;

import servicemanager.presenter.ServiceManagerPresenter;

import java.util.List;

public class ServiceManagerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Null until updateData runs; getItemCount then reports zero rows.
     */
    private List<ServiceItemBean> items;
    private Context context;
    /**
     * Presenter that receives shelf changes; it is package-visible and set only by bindCallbacks.
     */
    ServiceManagerPresenter callback;
    private int pageNo;
    private int pageSize;
    /**
     * Host fragment passed to the price-editing activity launcher.
     */
    private Fragment fragment;

    /**
     * Row view holder whose view fields are filled during construction and read in
     * onBindViewHolder.
     */
    public static class ServiceListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.tv_price)
        public TextView tv_price;

        @BindView(R.id.tv_update_state)
        public TextView tv_update_state;

        @BindView(R.id.tv_modify)
        public TextView tv_modify;

        @BindView(R.id.tv_promote_price)
        TextView tv_promote_price;

        public ServiceListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Relies on setContext having set the inflater. Passing false keeps the row out of the
        // parent until the RecyclerView attaches it.
        return new ServiceListItemHolder(inflater.inflate(R.layout.item_shop_service_manager_list, parent, false));
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void updateData(List items, int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the inflater from the new context and refreshes the rows. Dialogs shown later also
     * use this context.
     */
    public void setContext(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        notifyDataSetChanged();
    }

    public void bindCallbacks(Fragment fragment , ServiceManagerPresenter callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // the position is read again from the holder itself
        position = holder.getAdapterPosition();

        ServiceListItemHolder itemHolder = (ServiceListItemHolder) holder;
        final ServiceItemBean bean = items.get(position);

        // The display name prefers the alias. An empty or null alias falls back to the labor name,
        // and a null labor name gives an empty string; for example, alias "" with labor name
        // "Wash" shows "Wash".
        String serviceName ;
        if(TextUtils.isEmpty(bean.getAlias())){
            if(bean.getLaborName() == null){
                serviceName = "";
            }else {
                serviceName = bean.getLaborName();
            }
        }else {
            serviceName = bean.getAlias();
        }

        itemHolder.tv_name.setText(serviceName);
        // The promotion price view is hidden on every bind.
        itemHolder.tv_promote_price.setVisibility(View.GONE);

        // A fee of exactly 0.0 hides the price. Any other value, for example 35.5, is shown
        // through CommonUtil.formatPrice.
        if(bean.getWorkfee() == 0.0){
            itemHolder.tv_price.setVisibility(View.GONE);
        }else {
            itemHolder.tv_price.setVisibility(View.VISIBLE);
            itemHolder.tv_price.setText(CommonUtil.formatPrice(bean.getWorkfee()));
        }

        // The state button's label and listener are both chosen on each bind, so a recycled row
        // never keeps the previous item's action. An on-shelf item gets the take-off-shelf
        // listener, and an off-shelf item gets the put-on-shelf one.
        if (bean.isOnShelve()) {
            itemHolder.tv_update_state.setText("下架");
            itemHolder.tv_update_state.setOnClickListener(OffShelfClickListener.create(this, serviceName, bean));
        } else {
            itemHolder.tv_update_state.setText("上架");
            itemHolder.tv_update_state.setOnClickListener(OnShelfClickListener.create(this, serviceName, bean));
        }

        // Non-editable items hide the modify button. Editable wash items get the price-update
        // action and other editable items get the full edit action; both open the same activity.
        if(!bean.isEdit()){
            itemHolder.tv_modify.setVisibility(View.GONE);
        }else {
            if(bean.isWash()){
                itemHolder.tv_modify.setVisibility(View.VISIBLE);
                itemHolder.tv_modify.setText("修改价格");
                itemHolder.tv_modify.setOnClickListener(UpdatePriceClickListener.create(this, bean));
            }else {
                itemHolder.tv_modify.setVisibility(View.VISIBLE);
                itemHolder.tv_modify.setText("编辑");
                itemHolder.tv_modify.setOnClickListener(EditClickListener.create(this, bean));
            }
        }

        itemHolder.tv_update_state.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a confirmation dialog on the current context that names the service. Only the
     * positive button acts, passing the item's labor code to the presenter; the negative button
     * just dismisses.
     */
    final void showOffShelfDialog(String serviceName, final ServiceItemBean bean , final View v) {
        new AlertDialog.Builder(context).setMessage("确认下架"+serviceName + "?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        try {
                            callback.takeOffShelf(bean.getLaborCode());
                        } catch (Exception e) {
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Mirrors showOffShelfDialog but asks the presenter to put the item on shelf.
     */
    void showOnShelfDialog(String serviceName , final ServiceItemBean bean , final View v) {
        new AlertDialog.Builder(context).setMessage("确认上架"+serviceName + "?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        try {
                            callback.putOnShelf(bean.getLaborCode());
                        } catch (Exception e) {
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Opens the price activity from the fragment with the fee formatted to two decimals, plus the
     * labor code and labor name.
     */
    void showUpdatePriceDialog(final ServiceItemBean bean , final View v){
        ServiceManagerUpdatePriceDialogActivity.start(fragment, CommonUtil.formatTwoDecimals(bean.getWorkfee()),bean.getLaborCode(),bean.getLaborName());
    }

    /**
     * Same as showUpdatePriceDialog but also passes the alias, which selects the launcher overload
     * that takes it.
     */
    void showEditDialog(final ServiceItemBean bean , final View v){
        ServiceManagerUpdatePriceDialogActivity.start(fragment, CommonUtil.formatTwoDecimals(bean.getWorkfee()),bean.getAlias(),bean.getLaborCode(),bean.getLaborName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
