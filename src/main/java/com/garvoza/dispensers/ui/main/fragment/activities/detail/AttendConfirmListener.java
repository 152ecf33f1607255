/*
 * Forwards the confirm button of the single-item cancel dialog to
 * ActivityGoodsViewHolder.onConfirmCancel. It passes along the code list captured when the dialog
 * was built. The click is reported to VdsAgent before forwarding.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

final class AttendConfirmListener implements DialogInterface.OnClickListener {
    private final ActivityGoodsAdapter.ActivityGoodsViewHolder holder;
    private final List codes;

    private AttendConfirmListener(ActivityGoodsAdapter.ActivityGoodsViewHolder holder, List codes) {
        this.holder = holder;
        this.codes = codes;
    }

    public static DialogInterface.OnClickListener create(ActivityGoodsAdapter.ActivityGoodsViewHolder holder, List codes) {
        return new AttendConfirmListener(holder, codes);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // The dialog and button index are passed through unchanged with the stored codes.
        holder.onConfirmCancel(codes, dialog, which);
    }
}
