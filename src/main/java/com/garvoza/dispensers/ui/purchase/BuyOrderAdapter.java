/*
 * Shows purchase orders as cards, one PurchaseOrderHolder per order. onBindViewHolder fills each
 * card from the shared orders list: header text and price, a status icon, one inflated row per
 * order part, a logistics button, and the action buttons chosen by the order's status code. Cancel
 * and confirm-receipt ask for confirmation in a dialog and then call the presenter passed in as
 * actionListener, while paying and logistics open other screens through the router. Because
 * holders are recycled, each bind sets the visibility of the status icon and of every button again
 * instead of relying on the order shown before.
 */
package com.garvoza.dispensers.ui.purchase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.OrderPart;
import com.garvoza.dispensers.rest.bean.PurchaseOrder;

import util.ToastUtil;

import purchaseorder.presenter.PurchaseOrderListPresenter;

import router.Router;
import router.RouteNavigator;

import money.MoneyUtils;

import java.text.NumberFormat;
import java.util.List;

/**
 * 购物订单列表
 */
public class BuyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the cancelOrder and confirmOrder calls from the confirmation dialogs.
     */
    private PurchaseOrderListPresenter actionListener;
    private Context context;
    /**
     * Kept by reference, not copied, so changes the owner makes to this list show up after it
     * calls a notify method; BuyOrderListFragment passes its own mList.
     */
    private List<PurchaseOrder> orders;
    private int listStatus;


    public BuyOrderAdapter(Context context, List<PurchaseOrder> orderList, PurchaseOrderListPresenter listener, int status) {
        this.context = context;
        this.orders = orderList;
        this.actionListener = listener;
        this.listStatus = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params from
        // the RecyclerView while leaving the adding to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_buy_order_layout, parent, false);
        return new PurchaseOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final int position = holder.getAdapterPosition();
        if (holder instanceof PurchaseOrderHolder) {
            final PurchaseOrderHolder poHolder = (PurchaseOrderHolder) holder;
            final PurchaseOrder order = orders.get(position);
            //供应商名称,下单时间,配件数量,金额,
            poHolder.tvSupplierName.setText(order.supplierName);
            poHolder.tvOrderTime.setText(order.createTime);
            poHolder.tvGoodsAmount.setText(order.totalCount + "件商品");
            poHolder.tvOrderPrice.setText(formatPrice(order.amount));
            //订单状态
            poHolder.tvOrderPrice.setTextColor(poHolder.defaultPriceColors);
            // Codes that map to none of the three listed cases reach default and hide the icon.
            switch (OrderStatus.fromCode(order.status)) {
                case WAIT_PAY:
                    //待支付
                    poHolder.ivGoodsStatus.setVisibility(View.GONE);
                    poHolder.tvOrderPrice.setTextColor(Color.parseColor("#ff6600"));
                    break;
                case WAIT_ENTER_HOSE:
                    //待入库
                    poHolder.ivGoodsStatus.setVisibility(View.VISIBLE);
                    poHolder.ivGoodsStatus.setImageResource(R.drawable.icon_order_status_wait_enter_house);
                    break;
                case ALREADY_ENTER_HOUSE:
                    //已入库
                    poHolder.ivGoodsStatus.setVisibility(View.VISIBLE);
                    poHolder.ivGoodsStatus.setImageResource(R.drawable.icon_order_status_already_enter_house);
                    break;

                default:
                    poHolder.ivGoodsStatus.setVisibility(View.GONE);
                    break;
            }

            //配件
            poHolder.llGoodsContainer.removeAllViews();
            for (OrderPart part : order.partList) {
                // Each part gets its own row inflated with no parent; addView below attaches it to
                // the container.
                View v = View.inflate(context, R.layout.view_order_part_layout, null);
                TextView tvPartName = (TextView) v.findViewById(R.id.tv_part_name);
                TextView tvPartCount = (TextView) v.findViewById(R.id.tv_part_count);
                TextView tvPartPrice = (TextView) v.findViewById(R.id.tv_part_price);

                // Long part names are cut to one line with a trailing ellipsis so they do not make
                // the row taller.
                tvPartName.setMaxLines(1);
                tvPartName.setEllipsize(TextUtils.TruncateAt.END);

                tvPartName.setText(part.partName);
                tvPartCount.setText("x" + part.count);
                tvPartPrice.setText(formatPrice(part.price));

                poHolder.llGoodsContainer.addView(v);
            }

            //物流信息按钮
            bindLogisticsButton(poHolder, order);

            //订单操作按钮
            if (order.status == 1) {
                //待支付,有取消订单和去支付按钮
                poHolder.llButtons.setVisibility(View.VISIBLE);
                poHolder.btnCancel.setVisibility(View.VISIBLE);
                poHolder.btnConfirmReceipt.setVisibility(View.GONE);
                poHolder.btnPay.setVisibility(View.VISIBLE);
                poHolder.btnPay.setText("去支付");
                poHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消采购单
                        new AlertDialog.Builder(context)
                                .setMessage("确认取消采购单?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the positive button reaches the presenter, with the
                                        // order's code; the negative button has no listener and
                                        // just closes the dialog.
                                        actionListener.cancelOrder(order.orderCode);
                                    }
                                })
                                .setNegativeButton("取消", null).show();
                    }
                });

                // The pay screen is opened by route path with the order code as the orderId
                // parameter; this adapter does not wait for a result from it.
                poHolder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去支付
                        Router.create()
                                .from(context, "pay/payment")
                                .withParam("orderId", order.orderCode)
                                .navigate();
                    }
                });
            } else if (order.status == 10) {
                poHolder.llButtons.setVisibility(View.VISIBLE);
                poHolder.btnCancel.setVisibility(View.GONE);
                poHolder.btnPay.setVisibility(View.GONE);
                // The listener is set again on every bind so its captured order is the one now
                // shown, not an order this holder displayed earlier.
                if (order.isCanDelivery()) {
                    poHolder.btnConfirmReceipt.setVisibility(View.VISIBLE);
                    poHolder.btnConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确认已收到货
                            new AlertDialog.Builder(context)
                                    .setMessage("确认已收到该笔订单？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            actionListener.confirmOrder(order.orderCode);
                                        }
                                    })
                                    .setNegativeButton("取消", null).show();
                        }
                    });
                } else {
                    poHolder.btnConfirmReceipt.setVisibility(View.GONE);
                }
            } else {
                poHolder.llButtons.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the cancel button's space in the row while hiding it, unlike
                // GONE.
                poHolder.btnCancel.setVisibility(View.INVISIBLE);
                poHolder.btnPay.setVisibility(View.GONE);
                poHolder.btnConfirmReceipt.setVisibility(View.GONE);
            }


        }
    }

    /**
     * TextUtils.isEmpty treats null and zero-length alike, so an order with no URL hides the
     * button.
     */
    private void bindLogisticsButton(PurchaseOrderHolder poHolder, final PurchaseOrder order) {
        if (TextUtils.isEmpty(order.getLogisticsInfoUrl())) {
            poHolder.btnLogistics.setVisibility(View.GONE);
        } else {
            poHolder.btnLogistics.setVisibility(View.VISIBLE);
            poHolder.btnLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看物流信息
                    if (!TextUtils.isEmpty(order.getLogisticsInfoUrl())) {
                        RouteNavigator.open(context, order.getLogisticsInfoUrl());
                    } else {
                        ToastUtil.showToast("暂无物流信息！");
                    }
                }
            });
        }
    }


    /**
     * The text goes through MoneyUtils.parseAmount and is then formatted by the default-locale
     * NumberFormat, which groups digits and keeps at most three decimals; in an English locale a
     * parsed 1234.5 becomes "￥1,234.5".
     */
    public static String formatPrice(String price) {
        return "￥" + NumberFormat.getInstance().format(MoneyUtils.parseAmount(price, 0));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data exists.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Holds one order card's views; ButterKnife fills the annotated fields in the constructor.
     */
    public class PurchaseOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_goods_amount)
        TextView tvGoodsAmount;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.ll_goods_container)
        LinearLayout llGoodsContainer;
        @BindView(R.id.iv_goods_status)
        ImageView ivGoodsStatus;
        @BindView(R.id.ll_buttons)
        LinearLayout llButtons;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_pay)
        Button btnPay;
        @BindView(R.id.btn_logistics)
        Button btnLogistics;
        @BindView(R.id.btn_confirm_receipt)
        Button btnConfirmReceipt;
        /**
         * The price's text colors as inflated, kept so onBindViewHolder can undo the orange
         * wait-pay color.
         */
        ColorStateList defaultPriceColors;


        public PurchaseOrderHolder(View v) {
            super(v);
            // Binding must come first: reading the price colors needs tvOrderPrice, which stays
            // null until bind fills it.
            ButterKnife.bind(this, v);
            defaultPriceColors = tvOrderPrice.getTextColors();
        }
    }


}
