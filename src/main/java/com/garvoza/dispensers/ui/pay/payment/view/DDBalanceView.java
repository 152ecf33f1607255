/*
 * A balance row view that inflates its own layout into itself and looks up its child views once
 * inflation finishes. showBalance fills those children from a BalanceInfo, so it needs that lookup
 * to have run first. The amount shown as used is the balance capped at maxUseAmount. The toggle
 * image shows the chosen flag through its selected state.
 */
package com.garvoza.dispensers.ui.pay.payment.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.BalanceInfo;

import util.CommonUtil;

/**
 *
 * description: 余额的展示
 */

public class DDBalanceView extends ConstraintLayout {

    private TextView balanceCountView;  //余额数
    private TextView useBalanceView;  //使用的多少余额钱
    private ImageView balanceToggleView;  //复选框
    private TextView balanceNameView;  //余额的名字
    /**
     * Stored by showBalance and read by getUsableAmount, so it has to be set before the
     * used-amount text is built.
     */
    private float maxUseAmount;  //最多可使用的余额数

    public DDBalanceView(Context context) {
        this(context, null);
    }

    public DDBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DDBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pay_dd_balance_view_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        balanceCountView = (TextView) findViewById(R.id.tv_balance_count);
        useBalanceView = (TextView) findViewById(R.id.tv_show_use_dd_balance);
        balanceToggleView = (ImageView) findViewById(R.id.cb_dd_balance_toggle);
        balanceNameView = (TextView) findViewById(R.id.tv_dd_balance_text);

    }


    public void showBalance(BalanceInfo balanceInfo, float maxUseAmount, boolean selected) {
        // Assigned first because the used-amount text two lines below reads this field.
        this.maxUseAmount = maxUseAmount;
        balanceCountView.setText(String.format("可用余额：%s元", CommonUtil.formatPrice(balanceInfo.getAmount())));
        useBalanceView.setText("￥" + getUsedAmountText(balanceInfo));
        balanceNameView.setText(balanceInfo.getBalanceName());
        // The toggle is an ImageView, so its look follows the selected drawable state rather than
        // a checked state.
        balanceToggleView.setSelected(selected);
    }

    private String getUsedAmountText(BalanceInfo balanceInfo) {
        return CommonUtil.formatPrice(getUsableAmount(balanceInfo));
    }

    private float getUsableAmount(BalanceInfo balanceInfo) {
        // Worked example: a balance of 50 with a cap of 30 shows 30, and a balance of 20 with the
        // same cap shows 20.
        return Math.min(balanceInfo.getAmount(), maxUseAmount);
    }
}
