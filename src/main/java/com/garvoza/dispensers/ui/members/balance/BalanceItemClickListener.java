/*
 * Click listener for one balance-record row. It holds the row's view holder and record, and on
 * click forwards both to holder.onOrderLinkClick. The call is wrapped in NBSEventTraceEngine
 * enter/exit calls and a VdsAgent.onClick call for event tracing. Instances are created only
 * through the static create method, which the adapter calls for records that have a non-empty
 * order link.
 */
package com.garvoza.dispensers.ui.members.balance;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.bean.BalanceRecordBean;

@NBSInstrumented
 final class BalanceItemClickListener implements View.OnClickListener {
  private final MemberBalanceAdapter.BalanceRecordItemViewHolder holder;
  private final BalanceRecordBean bean;

  private BalanceItemClickListener(MemberBalanceAdapter.BalanceRecordItemViewHolder holder, BalanceRecordBean bean) {
    this.holder = holder;
    this.bean = bean;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Enter runs before the navigation and exit after it, so the traced click event covers the
    // whole route call.
    NBSEventTraceEngine.onClickEventEnter(view, this);
    VdsAgent.onClick(this, view);
    holder.onOrderLinkClick(bean, view);
    NBSEventTraceEngine.onClickEventExit();
  }

  public static View.OnClickListener create(MemberBalanceAdapter.BalanceRecordItemViewHolder holder,
      BalanceRecordBean bean) {
    return new BalanceItemClickListener(holder, bean);
  }
}
