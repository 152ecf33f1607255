/*
 * A list of available balances, backed by BalanceAdapter inside a non-scrolling list view.
 * setPrePayInfo stores the prepay data, checks the first row and refreshes the adapter. The whole
 * view is hidden when the prepay data has no balances. getSelectBalanceType maps the checked row
 * to a pay method from the same prepay data and falls back to the default method when no row is
 * checked.
 */
package com.garvoza.dispensers.ui.pay.payment.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.BalanceInfo;
import com.garvoza.dispensers.rest.bean.NewPrePayBean;
import com.garvoza.dispensers.ui.pay.payment.BalanceAdapter;
import com.garvoza.ui.widget.common.XKUnScrollListView;

/**
 *
 * description: 可用余额的列表展示
 */

public class DDBalanceViewListView extends LinearLayout {

    private XKUnScrollListView balanceListView;
    private BalanceAdapter balanceAdapter;
    /**
     * Null until setPrePayInfo runs, and getSelectBalanceType reads it without a null check, so
     * that call must come after it.
     */
    private NewPrePayBean prePayInfo;

    public DDBalanceViewListView(Context context) {
        super(context);
    }

    public DDBalanceViewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        balanceListView = (XKUnScrollListView) findViewById(R.id.list_balance_list);
        balanceAdapter = new BalanceAdapter(getContext());
        // A transparent selector stops the list from drawing its own highlight for pressed or
        // checked rows.
        balanceListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        balanceListView.setAdapter(balanceAdapter);
    }


    public void setPrePayInfo(NewPrePayBean prePayInfo) {
        this.prePayInfo = prePayInfo;
        // Row 0 is checked before the adapter receives data, so the first balance is the initial
        // choice.
        balanceListView.setItemChecked(0, true);
        refreshBalanceList();
    }

    public int getSelectBalanceType() {
        final int itemPosition = balanceListView.getCheckedItemPosition();
        final int balanceType;
        // -1 is the ListView value for no checked item, and here it maps to the default pay
        // method.
        if (itemPosition == -1) {
            balanceType = prePayInfo.getDefaultPayMethod();
        } else {
            balanceType = prePayInfo.getPayMethods().get(itemPosition).getPayMethod();
        }
        return balanceType;
    }

    private void refreshBalanceList() {
        // A null prePayInfo leaves both the visibility and the adapter unchanged.
        if (prePayInfo != null) {
            if (!hasBalanceInfo()) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                balanceAdapter.setBalanceData(prePayInfo);
            }
        }
    }

    private boolean hasBalanceInfo() {
        return prePayInfo != null && prePayInfo.getBalanceInfoList() != null && !prePayInfo.getBalanceInfoList().isEmpty();
    }

    public BalanceInfo getSelectBalance() {
        // The selection comes from the adapter, not from the list's checked position.
        return balanceAdapter.getSelectedBalance();
    }
}
