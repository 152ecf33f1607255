/*
 * Bottom-anchored dialog that shows a list of strings on a wheel and reports the chosen one to a
 * listener when its confirm button is tapped. The builder checks that context and items are set,
 * then creates the dialog and attaches the listener. onCreate inflates the layout, binds the title
 * and button, and configures the wheel. The wheel's scroll-finished callback updates the
 * remembered selection, and the click handler hands that selection to the listener before
 * dismissing. A title can be set before or after the views exist, because it is stored and applied
 * when they are bound.
 */
package com.garvoza.dispensers.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wheel.WheelAdapter;
import garvoza.wheelview.OnWheelChangedListener;
import garvoza.wheelview.WheelView;

/**
 * 日期选择弹框
 */
@NBSInstrumented
public class DatePickerDialog extends Dialog implements View.OnClickListener {


    protected WheelView wheelView;
    WheelAdapter<CharSequence> wheelAdapter;

    private String[] items = new String[0];
    /**
     * Starts as the first item and changes only when a wheel scroll finishes; it stays null when
     * items is empty, and that null is what the listener then receives.
     */
    private CharSequence selectedItem;

    private OnDateSelectedListener listener;

    private TextView titleView;

    /**
     * Kept so that a title set before onCreate can be applied once titleView exists.
     */
    private String titleText;

    public DatePickerDialog(Context context, String[] items) {
        super(context, R.style.datePickerDialogTheme);
        setCanceledOnTouchOutside(true);
        // A null array fails on the length check below; the builder rejects null before it gets
        // here.
        this.items = items;

        if (items.length > 0) {
            selectedItem = items[0];
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(CharSequence data);
    }

    public void setTitleText(String title) {
        titleText = title;
        // Before onCreate titleView is still null, so only the stored text is updated here.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(getContext().getString(titleId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        // Must come before bindViews and setupWheel, which look up views in this layout.
        setContentView(R.layout.dialog_time_picker);
        bindViews();
        setupWheel();
    }

    private void bindViews() {
        findViewById(R.id.btn_date_picker).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_datePicker_title);
        if (titleText != null) {
            titleView.setText(titleText);
        }
    }

    @Override
    public void show() {
        // The window attributes are rewritten after super.show so the dialog spans the full screen
        // width and sizes its height to its content.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    private void setupWheel() {
        wheelView = (WheelView) findViewById(R.id.time);
        wheelAdapter = new WheelAdapter<CharSequence>(getContext(), items);
        wheelView.setViewAdapter(wheelAdapter);
        wheelView.setCyclic(false);
        wheelView.addScrollingListener(new OnWheelChangedListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The selection is read only when scrolling stops, so an item passed over
                // mid-scroll is never reported.
                selectedItem = wheelAdapter.getItemText(wheel.getCurrentItem());
            }
        });
        wheelView.setVisibleItems(7);
        // Matches the initial selectedItem of items[0], so confirming without scrolling delivers
        // the first item.
        wheelView.setCurrentItem(0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // The dialog is dismissed whether or not a listener is set.
        if (listener != null) {
            listener.onDateSelected(selectedItem);
        }
        dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }


    public static class DatePickerBuilder {

        private Context context;
        private String[] items;
        private OnDateSelectedListener listener;

        public DatePickerBuilder setContext(Context context) {
            this.context = context;
            return this;
        }


        public DatePickerBuilder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public DatePickerBuilder setListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Fails fast with IllegalStateException when context or items is missing; the listener may
         * stay null.
         */
        public DatePickerDialog build() {
            if (context == null) {
                throw new IllegalStateException("context can't be null");
            }

            if (items == null) {
                throw new IllegalStateException("data can't be null");
            }
            DatePickerDialog dialog = new DatePickerDialog(context, items);
            dialog.setOnDateSelectedListener(listener);
            return dialog;
        }
    }
}
