/*
 * A single shared click listener for the pay-failed dialog. It reports the click to the VdsAgent
 * SDK and then hands the dialog and button index to NewPayView.onPayFailedConfirmed.
 */
package com.garvoza.dispensers.ui.pay.payment.view;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 *  支付失败的收听者
 */

final class DismissPayFailedListener implements DialogInterface.OnClickListener {

    /**
     * It keeps no state, so this one instance serves every dialog.
     */
    private  static  final DismissPayFailedListener INSTANCE  = new DismissPayFailedListener();

    private  DismissPayFailedListener(){

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        NewPayView.onPayFailedConfirmed(dialogInterface,i);
    }
}
