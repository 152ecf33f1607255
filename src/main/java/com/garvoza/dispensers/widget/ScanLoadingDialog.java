/*
 * Progress dialog for scanning that uses its own theme and layout and applies a cancelable flag
 * given at construction.
 */
package com.garvoza.dispensers.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.chediandian.owner.R;

/**
 * 扫码时的Loading弹框
 */
public class ScanLoadingDialog extends ProgressDialog {

    private boolean cancelable;

    public ScanLoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.scanDialog);
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_loading_layout);
        // Applied in onCreate after the layout is set, using the value passed to the constructor.
        setCancelable(cancelable);
    }
}
