/*
 * The payment view that joins a balance list, a third-party pay list and a price label. bindData
 * shows the price, gives the prepay data to the balance list and then passes it, with the selected
 * balance, to the third-party list. onPayEvent repeats that last step. getRequestInfo reads both
 * selections into a new PayInfoReq. The pay-failed dialog ends by dismissing itself and posting a
 * PayEvent with id 10008.
 */
package com.garvoza.dispensers.ui.pay.payment.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.event.PayEvent;
import com.garvoza.dispensers.rest.bean.NewPrePayBean;
import com.garvoza.dispensers.rest.bean.PayInfoReq;

import util.CommonUtil;

/**
 *
 * description:支付的View
 */

public class NewPayView extends LinearLayout {

    private DDBalanceViewListView balanceListView;
    private ThirdPayListView thirdPayListView;
    private TextView payPriceView;

    public NewPayView(Context context) {
        this(context, null);
    }

    public NewPayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        balanceListView = (DDBalanceViewListView) findViewById(R.id.dd_balance_list);
        payPriceView = (TextView) findViewById(R.id.tv_pay_price);
        thirdPayListView = (ThirdPayListView) findViewById(R.id.third_pay_list);
    }

    //支付事件,按选中的余额刷新第三方支付
    public void onPayEvent(PayEvent event) {
        // Works out again how much is left for third-party payment from the current balance
        // choice; the event's contents are not read.
        thirdPayListView.updateView(balanceListView.getSelectBalance());
    }

    //绑定支付的数据
    public void bindData(NewPrePayBean prePayInfo) {
        payPriceView.setText("￥" + CommonUtil.formatPrice(prePayInfo.getPayPrice()));
        // Runs before the third-party bind because it loads the adapter that getSelectBalance
        // reads on the next line.
        balanceListView.setPrePayInfo(prePayInfo);
        thirdPayListView.bindData(prePayInfo, balanceListView.getSelectBalance());
    }

    //返回一个新的支付信息
    public PayInfoReq getRequestInfo() {
        final PayInfoReq payInfoReq = new PayInfoReq();
        payInfoReq.setPayMethod(thirdPayListView.getSelectPayType());
        payInfoReq.setBalanceInfo(balanceListView.getSelectBalance());
        return payInfoReq;
    }

    public boolean isThirdPayShown() {
        return thirdPayListView.getVisibility() == VISIBLE;
    }

    public boolean isThirdPaySelected() {
        // True only when the third-party list is visible and its selected pay type equals 3.
        return isThirdPayShown() && thirdPayListView.getSelectPayType() == 3;
    }

    //支付失败的对话框
    public void showPayFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        // The dialog cannot be cancelled, so it closes only through the positive button and its
        // listener.
        builder.setCancelable(false);
        builder.setMessage(getPayFailedText());
        builder.setPositiveButton("确定", DismissPayFailedListener.getInstance());
        builder.show();
    }

    /**
     * Static so that the shared singleton listener can call it without a NewPayView instance.
     */
    static void onPayFailedConfirmed(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        PayEvent event = new PayEvent();
        event.id = 10008;
        CommonUtil.postEvent(event);
    }

    private String getPayFailedText() {
        return "由于第三方支付系统繁忙，正等待支付信息反馈。请您2-3分钟后刷新我的订单列表查看，不要急于支付多次。";
    }
}
