/*
 * Wires EditCardActivity's views to its fields and its click handler. The constructor looks up
 * each view id in source and casts it to the field's type, then attaches debounced listeners to
 * the date and sale buttons that both call target.click. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.garvoza.dispensers.ui.marketingtools.editcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.marketingtools.widgets.EditServiceContentLayout;

public class EditCardActivity_ViewBinding<T extends EditCardActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the two clickable views so that unbind can remove their listeners.
     */
    private View cardDateView;
    private View saleButtonView;

    public EditCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCardNameEt = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'mCardNameEt'",
                EditText.class);
        // findRequiredView throws if the id is missing, and the description names both the field
        // and the click method for the error message.
        View view1 = Utils.findRequiredView(source, R.id.btn_card_date, "field 'mCardDateBtn' and method 'click'");
        target.mCardDateBtn = Utils.castView(view1, R.id.btn_card_date,
                "field 'mCardDateBtn'", Button.class);
        cardDateView = view1;

        // The debouncing listener suppresses rapid repeated clicks, so one tap opens one picker or
        // one confirmation.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        target.mOriginPrice = Utils.findRequiredViewAsType(source, R.id.et_origin_price,
                "field 'mOriginPrice'", EditText.class);
        target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.content_service,
                "field 'mServiceLayout'", EditServiceContentLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_sale, "field 'mSaleBtn' and method 'click'");
        target.mSaleBtn = Utils.castView(view3, R.id.btn_sale,
                "field 'mSaleBtn'", Button.class);
        saleButtonView = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mRemarkEt'",
                EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardNameEt = null;
        target.mCardDateBtn = null;
        target.mOriginPrice = null;
        target.mServiceLayout = null;
        target.mSaleBtn = null;
        target.mRemarkEt = null;

        // Detaching the listeners drops their references to the activity.
        cardDateView.setOnClickListener(null);
        cardDateView = null;

        saleButtonView.setOnClickListener(null);
        saleButtonView = null;

        this.target = null;
    }
}
