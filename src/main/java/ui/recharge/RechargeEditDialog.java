/*
 * Shows a dialog with a title and two amount fields, recharge and discount, and reports the parsed
 * integers to a listener on confirm. The short overload opens it with both fields empty. Cancel
 * only closes the dialog. Confirm closes it, then validates the input and calls the listener only
 * when parsing succeeds. The soft keyboard is raised shortly after the dialog appears.
 */
package ui.recharge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import util.ToastUtil;
import input.InputMethodUtils;

public class RechargeEditDialog {


    public static void showEditDialog(Context context, String title, OnRechargeConfirmListener onRechargeConfirmListener) {
        showEditDialog(context, title, "", "", onRechargeConfirmListener);
    }

    public static void showEditDialog(Context context, String title, String topUp, String discount, OnRechargeConfirmListener onRechargeConfirmListener) {

        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setView(R.layout.dialog_edit_recharge).create();
        // The dialog is shown before the lookups below because its layout is installed when it is
        // shown. Calling findViewById before that would return null.
        dialog.show();

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);

        EditText editRecharge = (EditText) dialog.findViewById(R.id.edit_recharge);
        EditText editDiscount = (EditText) dialog.findViewById(R.id.edit_discount);

        editRecharge.setText(topUp);
        editDiscount.setText(discount);

        tvTitle.setText(title);
        editRecharge.setSelection(editRecharge.getText().toString().length()); // 将光标移至最后

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dialog.dismiss();

                String etRechAmountText = editRecharge.getText().toString();
                String etDiscountAmountText = editDiscount.getText().toString();

                // An empty recharge field stops here with a toast and no callback. An empty
                // discount field is taken as zero further down.
                if (TextUtils.isEmpty(etRechAmountText)) {
                    ToastUtil.showToast("充值金额不能为空");
                    // Each return path calls the exit hook, so it stays paired with the enter call
                    // above.
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                } else {
                    int rechargeAmount = 0;
                    int discountAmount = 0;
                    // Parsing "100" and "" gives onConfirm(100, 0). Text that is not a plain
                    // integer, or is outside the int range, throws and ends in the catch with a
                    // toast.
                    try {
                        rechargeAmount = Integer.parseInt(etRechAmountText);
                        if (!TextUtils.isEmpty(etDiscountAmountText)) {
                            discountAmount = Integer.parseInt(etDiscountAmountText);
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("请输入正确的金额");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    onRechargeConfirmListener.onConfirm(rechargeAmount, discountAmount);
                    NBSEventTraceEngine.onClickEventExit();
                }
            }
        });
        // Delayed by 100 ms on the main thread so the dialog is on screen before the keyboard is
        // requested. The context must be an Activity, because it is cast here.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodUtils.showSoftInput((Activity) context);
            }
        }, 100);
    }

    /**
     * Receives the confirmed amounts as whole numbers. The discount is zero when its field was
     * left empty.
     */
    public interface OnRechargeConfirmListener {
        void onConfirm(int recharge, int discount);
    }

}
