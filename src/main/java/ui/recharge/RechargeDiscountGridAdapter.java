/*
 * Shows recharge discounts as a grid, with one extra trailing tile for adding a new discount. Each
 * discount tile shows its top-up and the total credited. Its edit button opens the edit dialog
 * prefilled with the bean's values, and its delete button asks for confirmation first. Both create
 * and edit go through the edit dialog. Confirmed values and deletions go to the presenter; the
 * adapter itself never changes its list. The holder's create and edit methods are called by the
 * separate create and edit click listeners.
 */
package ui.recharge;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.bean.RechargeDiscountBean;
import com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsPresenter;

import java.util.List;

public class RechargeDiscountGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RechargeDiscountsPresenter presenter;
    private List<RechargeDiscountBean> discounts;

    public RechargeDiscountGridAdapter(RechargeDiscountsPresenter presenter, List<RechargeDiscountBean> discounts) {
        this.presenter = presenter;
        this.discounts = discounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_discount_grid, parent, false);
        return new RechargeDiscountGridViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is always the create tile. With 3 discounts the count is 4, position 3
        // binds the create tile and positions 0 to 2 read discounts.
        if (position == getItemCount() - 1) {
            ((RechargeDiscountGridViewHolder) holder).bindCreateItem();
        } else {
            RechargeDiscountBean bean = discounts.get(position);
            ((RechargeDiscountGridViewHolder) holder).bind(bean);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the create tile. A null list gives zero items, so there is no create tile
        // either.
        return discounts == null ? 0 : discounts.size() + 1;
    }


    /**
     * One holder type serves both kinds of tile, and a recycled holder may come from either kind.
     * So each bind method sets the visibility and background that the other one changes.
     */
    public class RechargeDiscountGridViewHolder extends RecyclerView.ViewHolder {

        private TextView valueView;
        private TextView accountView;
        private TextView editButton;
        private ImageView deleteButton;
        private TextView createButton;
        private ConstraintLayout rootLayout;

        public RechargeDiscountGridViewHolder(View rootView) {
            super(rootView);
            valueView = (TextView) rootView.findViewById(R.id.text_recharge_value);
            accountView = (TextView) rootView.findViewById(R.id.text_account_value);
            editButton = (TextView) rootView.findViewById(R.id.btn_edit);
            deleteButton = (ImageView) rootView.findViewById(R.id.btn_delete);
            createButton = (TextView) rootView.findViewById(R.id.btn_create);
            rootLayout = (ConstraintLayout) rootView.findViewById(R.id.layout_root);
        }

        public void bind(final RechargeDiscountBean bean) {
            // Hides the create button and restores the tile background, both of which
            // bindCreateItem may have changed on this holder.
            createButton.setVisibility(View.GONE);
            rootLayout.setBackgroundResource(R.drawable.recharge_discounts_item_bg);
            valueView.setText(new StringBuilder().append("￥").append(bean.getTopup()).toString());
            // The account value is top-up plus discount: a top-up of 100 with a discount of 20
            // shows "￥120".
            accountView.setText(new StringBuilder().append("￥").append(bean.getTopup() + bean.getDiscount()).toString());
            // 编辑
            editButton.setOnClickListener(RechargeEditClickListener.create(this, bean));
            // 删除
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // Asks for confirmation first. Only the positive button deletes, using the
                    // bean's commodity code; cancel just closes the dialog.
                    new android.support.v7.app.AlertDialog.Builder(itemView.getContext())
                            .setMessage("确认删除该充值优惠?").setTitle("提示")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    presenter.deleteDiscount(bean.getCommodityCode());
                                }
                            })
                            .show();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        /**
         * Prefills the dialog with the bean's current amounts and passes the confirmed amounts to
         * the presenter together with the bean's commodity code.
         */
        void onEditClick(final RechargeDiscountBean bean, View v) {
            RechargeEditDialog.showEditDialog(itemView.getContext(), "编辑充值优惠", String.valueOf(bean.getTopup()), String.valueOf(bean.getDiscount()), new RechargeEditDialog.OnRechargeConfirmListener() {
                @Override
                public void onConfirm(int recharge, int discount) {
                    presenter.saveDiscountWithRemark(recharge, discount, bean.getCommodityCode());
                }
            });
        }


        /**
         * Makes the background transparent and shows the create button, wiring it to onCreateClick
         * through a listener.
         */
        public void bindCreateItem() {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            createButton.setVisibility(View.VISIBLE);
            createButton.setOnClickListener(RechargeCreateClickListener.create(this));
        }


        /**
         * Opens the dialog with empty fields and saves the result through saveDiscount, which
         * takes no commodity code.
         */
        void onCreateClick(View v) {
            RechargeEditDialog.showEditDialog(itemView.getContext(), "新增充值优惠", new RechargeEditDialog.OnRechargeConfirmListener() {
                @Override
                public void onConfirm(int recharge, int discount) {
                    presenter.saveDiscount(recharge, discount);
                }
            });
        }
    }


}
