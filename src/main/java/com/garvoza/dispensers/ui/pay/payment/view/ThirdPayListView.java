/*
 * A third-party payment method list that is shown only while some of the price remains after the
 * chosen balance. bindData stores the prepay data, checks the row whose pay method equals the
 * default and then calls updateView. updateView hides the view when nothing remains to pay.
 * Otherwise it sets the remaining-amount hint and gives the pay methods to PayMethodAdapter.
 * getSelectPayType reads prePayInfo without a null check, so bindData must run before it.
 */
package com.garvoza.dispensers.ui.pay.payment.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.BalanceInfo;
import com.garvoza.dispensers.rest.bean.NewPrePayBean;
import com.garvoza.dispensers.rest.response.OrderPayMethod;
import com.garvoza.dispensers.ui.pay.payment.PayMethodAdapter;
import com.garvoza.ui.widget.common.XKUnScrollListView;

import util.CommonUtil;

import java.util.List;

/**
 * description: 第三方支付的View
 */

public class ThirdPayListView extends LinearLayout {

    private XKUnScrollListView thirdPayListView; //支付列表
    private PayMethodAdapter thirdPayAdapter;  //支付列表的适配器
    private TextView amountHintView;  //还需要支付多少钱的提示
    private NewPrePayBean prePayInfo;


    public ThirdPayListView(Context context) {
        this(context, null);
    }

    public ThirdPayListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThirdPayListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The hint view is bound here, before initViews, and updateView writes to it later.
        amountHintView = (TextView) findViewById(R.id.tv_third_amount_hint);
        initViews();
    }

    //支付列表的初始化和设置适配器
    private void initViews() {
        thirdPayListView = (XKUnScrollListView) findViewById(R.id.list_third_pay_list);
        thirdPayAdapter = new PayMethodAdapter(getContext());
        thirdPayListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // A null divider removes the separator lines between rows.
        thirdPayListView.setDivider(null);
        thirdPayListView.setAdapter(thirdPayAdapter);
    }

    public void bindData(NewPrePayBean prePayInfo, BalanceInfo balanceInfo) {
        this.prePayInfo = prePayInfo;
        checkDefaultPayMethod();  //选中默认支付方式
        updateView(balanceInfo);
    }

    //选中默认支付方式
    private void checkDefaultPayMethod() {
        int payMethodIndexByPayType = getPayMethodIndexByPayType();
        if (payMethodIndexByPayType != -1) {
            // The row is checked before updateView gives the adapter its items. When no method
            // matches, no row is checked and getSelectPayType falls back to the default.
            thirdPayListView.setItemChecked(payMethodIndexByPayType, true);
        }
    }

    //根据支付方式获取Index
    private int getPayMethodIndexByPayType() {
        // Finds the first method whose pay method equals the default. For example, methods [A, B,
        // C] with B as the default give index 1, and no match gives -1.
        final int defaultPayType = prePayInfo.getDefaultPayMethod();
        int indexOfDefaultPayMethod = -1;
        List<OrderPayMethod> payMethods = prePayInfo.getPayMethods();
        for (OrderPayMethod payMethod : payMethods) {
            if (payMethod.getPayMethod() == defaultPayType) {
                indexOfDefaultPayMethod = payMethods.indexOf(payMethod);
                break;
            }
        }
        return indexOfDefaultPayMethod;
    }


    public int getSelectPayType() {
        final int itemPosition = thirdPayListView.getCheckedItemPosition();
        final int payType;
        // -1 means that no row is checked.
        if (itemPosition == -1) {
            payType = prePayInfo.getDefaultPayMethod();
        } else {
            payType = prePayInfo.getPayMethods().get(itemPosition).getPayMethod();
        }
        return payType;
    }

    //更新当前View
    public void updateView(BalanceInfo balanceInfo) {
        if (prePayInfo != null) {
            // When the balance covers the whole price, the list is hidden and the adapter is not
            // refreshed.
            if (!hasThirdPayAmount(balanceInfo)) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                amountHintView.setText(buildHintText(balanceInfo));
                thirdPayAdapter.setPayMethods(prePayInfo.getPayMethods());
            }
        }
    }

    //还需要支付多少钱的提示文字
    private Spanned buildHintText(BalanceInfo balanceInfo) {
        return Html.fromHtml(String.format("选择第三方支付，剩余支付<font color='#F78548'>%s元</font>", CommonUtil.formatPrice(getThirdPayAmount(balanceInfo))));
    }

    //还是否需要通过第三方支付
    private boolean hasThirdPayAmount(BalanceInfo balanceInfo) {
        // The amount is zero when the balance is at least the price, because getThirdPayAmount
        // clamps it at 0.
        return getThirdPayAmount(balanceInfo) != 0;
    }

    //获取还需要支付的钱
    private float getThirdPayAmount(BalanceInfo balanceInfo) {
        float thirdPayAmount;
        // A null balance means none was chosen, so the full price remains to be paid.
        if (balanceInfo == null) {
            thirdPayAmount = prePayInfo.getPayPrice();
        } else {
            // Clamped at zero: a price of 100 with a balance of 30 leaves 70, and a price of 100
            // with a balance of 150 leaves 0 instead of -50.
            thirdPayAmount = Math.max(0f, prePayInfo.getPayPrice() - balanceInfo.getAmount());
        }
        return thirdPayAmount;
    }
}
