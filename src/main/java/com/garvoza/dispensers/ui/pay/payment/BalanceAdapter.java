/*
 * Lists balance entries from a prepay bean as DDBalanceView rows where at most one row can be
 * chosen. setBalanceData swaps in the list and pay price, then resets the selections so the first
 * row is chosen. Each row click flips that row, clears the rest, redraws the list and posts a
 * PayEvent. The selections array runs parallel to the list, and getSelectedBalance reads it to
 * report the chosen entry or null.
 */
package com.garvoza.dispensers.ui.pay.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.event.PayEvent;
import com.garvoza.dispensers.rest.bean.BalanceInfo;
import com.garvoza.dispensers.rest.bean.NewPrePayBean;
import com.garvoza.dispensers.ui.pay.payment.view.DDBalanceView;
import util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BalanceAdapter extends BaseAdapter {

    private List<BalanceInfo> balanceInfos = new ArrayList<>();
    private Context context;
    private float price;
    /**
     * Runs parallel to balanceInfos: index i marks whether entry i is chosen, and after any toggle
     * at most one entry is true.
     */
    private Boolean[] selections;

    public BalanceAdapter(Context context) {
        this.context = context;
    }

    public void setBalanceData(NewPrePayBean prePayBean) {
        // The list is set before initSelections because the array length comes from getCount(). A
        // null list gives a count of 0 and an empty array.
        this.balanceInfos = prePayBean.getBalanceInfoList();
        initSelections(getCount());
        price = prePayBean.getPayPrice();
        // Notified last so the redrawn rows see both the new price and the new selections.
        notifyDataSetChanged();
    }

    /**
     * Example with three entries: the array becomes [true, false, false]. With no entries it is
     * empty and nothing is marked.
     */
    private void initSelections(int count) {
        selections = new Boolean[getCount()];
        if (selections.length > 0) {
            selections[0] = true;
        }
        for (int i = 1; i < count; i++) {
            selections[i] = false;
        }
    }

    @Override
    public int getCount() {
        return balanceInfos == null ? 0 : balanceInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return getBalanceInfo(position);
    }

    public BalanceInfo getBalanceInfo(int position) {
        return balanceInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return balanceInfos.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.balance_item_layout, parent, false);
        DDBalanceView balanceView = (DDBalanceView) view;
        // Passes the shared pay price and this row's flag. The selections array must already match
        // the list, which setBalanceData ensures by rebuilding it on every data change.
        balanceView.showBalance(balanceInfos.get(position), price, selections[position]);
        balanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Order matters: the state changes first, then the list redraws, then listeners
                // hear of the new choice.
                toggleSelection(position);
                notifyDataSetChanged();
                notifyPaySelected();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    private void notifyPaySelected() {
        PayEvent event = new PayEvent();
        // Every row click posts an event carrying this same id, whichever row was clicked.
        event.id = 20001;
        CommonUtil.postEvent(event);
    }

    /**
     * Returns the first chosen entry, or null when nothing is chosen or data was never set.
     */
    public BalanceInfo getSelectedBalance() {
        if (selections != null) {
            for (int i = 0; i < selections.length; i++) {
                if (selections[i]) {
                    return balanceInfos.get(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Clicking the chosen row deselects it, so it is possible for no row to be chosen. Example:
     * [true, false, false] clicked at 2 gives [false, false, true], and clicking 2 again gives all
     * false.
     */
    private void toggleSelection(int position) {
        for (int i = 0; i < selections.length; i++) {
            if (i == position) {
                selections[position] = !selections[position];
            } else {
                selections[i] = false;
            }
        }
    }
}
