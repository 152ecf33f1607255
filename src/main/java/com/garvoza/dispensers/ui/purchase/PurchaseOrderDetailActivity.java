/*
 * Shows one purchase order's details and lets the user act on it. initActivity reads the order
 * code from the intent and asks the presenter to load it. The presenter answers through the
 * PurchaseOrderDetailView callbacks, and showOrderDetail hands the order to bindOrder, which fills
 * texts, status icons, the part list and button visibility, and only then attaches click
 * listeners. Cancel and confirm go through a confirmation dialog to the presenter, and their
 * success callbacks reload the whole order. The stored order, code and paid flag also drive the
 * click handling and back navigation.
 */
package com.garvoza.dispensers.ui.purchase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.OrderPart;
import com.garvoza.dispensers.rest.bean.PurchaseOrder;
import com.garvoza.network.model.RestError;

import purchaseorder.view.PurchaseOrderDetailView;
import app.di.ActivityInjector;
import purchaseorder.presenter.PurchaseOrderDetailPresenter;
import router.RouteNavigator;
import router.Router;
import util.ToastUtil;

import money.MoneyUtils;

import java.text.NumberFormat;

/**
 * Router entry point: the string orderCode and boolean isBackToMsgList parameters map to the same
 * intent extras that initOrderData reads.
 */
@NBSInstrumented
@XKRouter(path = "purchaseOrder/detail",
        paramName = {"orderCode", "isBackToMsgList"},
        paramAlias = {"orderCode", "isBackToMsgList"},
        paramType = {"s", "b"})
public class PurchaseOrderDetailActivity extends DispensersBaseBindPresentActivity<PurchaseOrderDetailPresenter>
        implements View.OnClickListener, TraceFieldInterface, PurchaseOrderDetailView {

    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus; //订单状态
    @BindView(R.id.tv_order_status_name)
    TextView mTvOrderStatusName; //订单状态名称
    @BindView(R.id.tv_order_code)
    TextView mTvOrderCode; //下单编号

    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime; //支付时间
    @BindView(R.id.tv_pay_method_name)
    TextView mTvPayMethodName; //付款方式名称


    @BindView(R.id.tv_supplier_name)
    TextView mTvSupplierName; //商家名称
    @BindView(R.id.tv_order_time)
    TextView tvPlaceOrderTime; // 下单时间
    @BindView(R.id.tv_goods_amount)
    TextView mTvGoodsAmount; //几件商品
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice; //总的价格
    @BindView(R.id.iv_goods_status)
    ImageView mIvGoodsStatus; // 商品状态
    //订单配件名称 数量,价格
    @BindView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer; // 配件清单容器

    @BindView(R.id.tv_contact)
    TextView mContactView; // 联系卖家
    @BindView(R.id.tv_logistics)
    TextView mLogisticsView; // 查看物流
    @BindView(R.id.tv_send_way)
    TextView mSendWayTv; // 运费
    @BindView(R.id.tv_pay)
    TextView mPayTv; // 支付
    @BindView(R.id.tv_confirm)
    TextView mConfirmTv; // 确认收货
    @BindView(R.id.tv_platform)
    TextView mPlatformTv; // 联系平台
    @BindView(R.id.tv_deal)
    TextView mDealTv; // 取消订单

    // Filled by PurchaseOrderDetailActivity_MembersInjector; initOrderData calls it, so injection
    // has to happen before initActivity.
    PurchaseOrderDetailPresenter presenter;

    // Last order shown, set in bindOrder; onClick reads it, and listeners are attached only after
    // it is set, so it is non-null whenever a click arrives.
    private PurchaseOrder order;
    private String orderCode;
    // Taken from the last bound order; it stays false until a load succeeds, which sends back
    // presses to the waiting-for-payment list.
    private boolean orderPaid;
    private boolean backToMsgList;

    /**
     * 启动订单详情页面
     */
    public static void start(Context context, String orderCode) {
        // Only orderCode is passed, so isBackToMsgList reads as false and back goes through
        // onBackPressed's list navigation.
        Intent intent = new Intent(context, PurchaseOrderDetailActivity.class);
        intent.putExtra("orderCode", orderCode);
        context.startActivity(intent);
    }

    @Override
    public PurchaseOrderDetailPresenter getPresenter() {
        return getPresenterField();
    }

    @Override
    public void initActivity(View contentView) {
        super.initActivity(contentView);
        // The in-page progress view stays until showContent or showErrorView replaces it; views
        // are bound before the load starts so the callbacks find them set.
        showInPageProgressView();
        ButterKnife.bind(this, contentView);
        initOrderData();
    }

    /**
     * 请求订单详情数据
     */
    private void initOrderData() {
        // A missing extra leaves orderCode null, and that null is passed on to loadDetail and
        // later to cancel, confirm and pay.
        orderCode = getIntent().getStringExtra("orderCode");
        backToMsgList = getIntent().getBooleanExtra("isBackToMsgList", false);
        presenter.loadDetail(orderCode);
    }

    @Override
    public void showOrderDetail(PurchaseOrder order) {
        bindOrder(order);
        showContent();
    }

    @Override
    public void showLoadFailed(RestError error) {
        showErrorView(error);
    }

    @Override
    public void showCancelFailed(String errorMsg) {
        showMessage(errorMsg);
    }

    // Cancel and confirm success both reload from the presenter, so the new status, icons and
    // buttons come from the server rather than being patched locally.
    @Override
    public void showCancelSuccess() {
        onReload();
    }

    @Override
    public void showConfirmSuccess() {
        onReload();
    }

    @Override
    protected void onReload() {
        presenter.loadDetail(orderCode);
    }

    // A failed confirm replaces the page with the error view, whereas a failed cancel only shows a
    // message and keeps the current order on screen.
    @Override
    public void showConfirmFailed(RestError error) {
        showErrorView(error);
    }

    /**
     * 数据绑定界面
     */
    private void bindOrder(PurchaseOrder order) {
        this.orderPaid = order.orderIsPaid();
        mTvOrderStatusName.setText(order.status + ""); //订单状态
        mTvSupplierName.setText(order.supplierName);//商家名称
        tvPlaceOrderTime.setText(order.createTime);//下单时间
        // The code shown is the one from the intent, not a field of the order.
        mTvOrderCode.setText("订单编号: " + orderCode);//下单编号
        mTvPayTime.setText("支付时间: " + order.getPayTime());

        // The payment line keeps its previous text when the method is empty; the WAIT_PAY branch
        // below hides it anyway.
        if (!TextUtils.isEmpty(order.paymentMethod)) {
            mTvPayMethodName.setText("付款方式: " + order.paymentMethod);
        }

        mTvGoodsAmount.setText(order.totalCount + "件商品");
        mTvOrderPrice.setText(formatPrice(order.amount)); // 订单总价

        // 订单状态 icon
        mTvOrderStatusName.setText(OrderStatus.getNameByCode(order.status));
        // fromCode maps unknown codes to ALREADY_ENTER_HOUSE, so status 5 shows the
        // already-in-storage icons next to an empty status name.
        switch (OrderStatus.fromCode(order.status)) {
            case WAIT_PAY:// 待支付
                mIvGoodsStatus.setVisibility(View.GONE);
                mIvOrderStatus.setImageResource(R.drawable.icon_order_wait_pay);
                mTvOrderPrice.setTextColor(Color.parseColor("#ff6600"));
                mTvPayTime.setVisibility(View.GONE);
                mTvPayMethodName.setVisibility(View.GONE);
                break;
            case WAIT_ENTER_HOSE: // 待入库
                mIvGoodsStatus.setVisibility(View.VISIBLE);
                mIvGoodsStatus.setImageResource(R.drawable.icon_order_status_wait_enter_house);
                mIvOrderStatus.setImageResource(R.drawable.icon_order_finished);
                break;
            case ALREADY_ENTER_HOUSE: // 已入库
                mIvGoodsStatus.setVisibility(View.VISIBLE);
                mIvGoodsStatus.setImageResource(R.drawable.icon_order_status_already_enter_house);
                mIvOrderStatus.setImageResource(R.drawable.icon_order_finished);
                break;
            case ALL_CLOSE:
            default:
                mIvGoodsStatus.setVisibility(View.GONE);
                mIvOrderStatus.setImageDrawable(null);
                break;
        }

        // part list
        mLlGoodsContainer.removeAllViews();
        // partList must be non-null; each part gets its own inflated row with its name, its count
        // as "x3" and its formatted price.
        for (OrderPart part : order.partList) {
            View partView = View.inflate(this, R.layout.view_order_part_layout, null);
            TextView mTvPartName = (TextView) partView.findViewById(R.id.tv_part_name);
            TextView mTvPartCount = (TextView) partView.findViewById(R.id.tv_part_count);
            TextView mTvPartPrice = (TextView) partView.findViewById(R.id.tv_part_price);
            mTvPartName.setText(part.partName);
            mTvPartCount.setText("x" + part.count);
            mTvPartPrice.setText(formatPrice(part.price));
            mLlGoodsContainer.addView(partView);
        }

        // 运费
        if (!TextUtils.isEmpty(order.getFreightTypeStr())) {
            mSendWayTv.setVisibility(View.VISIBLE);
            mSendWayTv.setText("运费：" + order.getFreightTypeStr());
        } else {
            mSendWayTv.setVisibility(View.GONE);
        }
        this.order = order;

        // 判断订单是否可确认收货
        if (this.order.isCanDelivery()) {
            mConfirmTv.setVisibility(View.VISIBLE);
        } else {
            mConfirmTv.setVisibility(View.GONE);
        }
        //物流信息
        if (TextUtils.isEmpty(this.order.getLogisticsInfoUrl())) {
            mLogisticsView.setVisibility(View.GONE);
        } else {
            mLogisticsView.setVisibility(View.VISIBLE);
        }
        //底部按钮操作
        updateActionButtons(this.order.status);

        // Listeners are set on each bind; setting them again only replaces the same listener.
        mDealTv.setOnClickListener(this);
        mContactView.setOnClickListener(this);
        mPlatformTv.setOnClickListener(this);
        mPayTv.setOnClickListener(this);
        mLogisticsView.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
    }

    // Null or non-numeric text shows as 0. NumberFormat uses the default locale and at most three
    // fraction digits, e.g. "1234.5" becomes "￥1,234.5" in an English locale.
    public static String formatPrice(String str) {
        return "￥" + NumberFormat.getInstance().format(MoneyUtils.parseAmount(str, 0));
    }

    public PurchaseOrderDetailPresenter getPresenterField() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order_detail_layout;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }


    @Override
    public void onBackPressed() {
        // From the message list the page just finishes; otherwise it first opens the paid or
        // waiting-for-payment order list according to orderPaid, then super.onBackPressed finishes
        // this page.
        if (backToMsgList) {
            finish();
        } else {
            if (orderPaid) {
                Router.create().from(this, "purchaseOrder/list/paid").navigate();
            } else {
                Router.create().from(this, "purchaseOrder/list/payWait").navigate();
            }
            super.onBackPressed();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The trace engine's enter and exit calls bracket the whole handler, so onClickEventExit
        // at the end runs for every branch, including clicks on none of the buttons.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v == mContactView) {//联系卖家
            callPhone(order.getSellerPhone());
        } else if (v == mLogisticsView) { // 查看物流
            if (!TextUtils.isEmpty(order.getLogisticsInfoUrl())) {
                RouteNavigator.open(this, order.getLogisticsInfoUrl());
            } else {
                ToastUtil.show("暂无物流信息！");
            }
        } else if (v == mDealTv) { // 取消订单
            // The negative button has no listener and just dismisses; the positive one calls
            // cancelOrder, whose result returns through showCancelSuccess or showCancelFailed.
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage("确认取消该笔订单?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            presenter.cancelOrder(orderCode);
                        }
                    });
            // the dialog is shown through the analytics agent
            if (!(builder instanceof AlertDialog.Builder)) {
                builder.show();
            } else {
                // The builder's declared type makes the instanceof test always true, so this is
                // the branch that runs.
                VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
            }
        } else if (v == mPlatformTv) { // 联系平台
            // Opens a fixed route string through RouteNavigator, the same opener used for the
            // logistics URL.
            RouteNavigator.open(this, "com.xk.shopkeeper://chatService");
        } else if (v == mPayTv) { //支付
            // The payment page gets the intent's order code as its orderId parameter.
            Router.create().from(this, "pay/payment")
                    .withParam("orderId", orderCode)
                    .navigate();
        } else if (v == mConfirmTv) {
            // Same dialog pattern as cancel, but the positive button calls confirmOrder, answered
            // by showConfirmSuccess or showConfirmFailed.
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage("确认已收到该笔订单?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            presenter.confirmOrder(orderCode);
                        }
                    });
            if (!(builder instanceof AlertDialog.Builder)) {
                builder.show();
            } else {
                VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // Only status 1 can be cancelled or paid; every other status (10, 20, closed 30) hides both.
    private void updateActionButtons(int status) {
        if (status == 1) {
            mDealTv.setText("取消订单");
            mDealTv.setVisibility(View.VISIBLE);
            mContactView.setVisibility(View.VISIBLE);
            mPlatformTv.setVisibility(View.VISIBLE);
            mPayTv.setVisibility(View.VISIBLE);

        } else if (status == 10) {
            mDealTv.setVisibility(View.GONE);
            mContactView.setVisibility(View.VISIBLE);
            mPlatformTv.setVisibility(View.VISIBLE);
            mPayTv.setVisibility(View.GONE);

        } else {
            mDealTv.setVisibility(View.GONE);
            mContactView.setVisibility(View.VISIBLE);
            mPlatformTv.setVisibility(View.VISIBLE);
            mPayTv.setVisibility(View.GONE);
        }
    }

    // Each lifecycle hook reports the class name to the monitoring agent before delegating to the
    // framework.
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
