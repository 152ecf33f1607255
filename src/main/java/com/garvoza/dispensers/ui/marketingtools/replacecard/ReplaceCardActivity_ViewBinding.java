/*
 * ButterKnife binding for ReplaceCardActivity. The constructor finds each required view by id,
 * assigns seven activity fields and attaches debouncing click listeners that forward to
 * onClickGetAuthCode, onClickBtnDate and onClickBtnSale. The three clicked views are kept in their
 * own fields so unbind can detach their listeners, after which it nulls every view field and the
 * target.
 */
package com.garvoza.dispensers.ui.marketingtools.replacecard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.marketingtools.widgets.EditServiceContentLayout;

public class ReplaceCardActivity_ViewBinding<T extends ReplaceCardActivity> implements Unbinder {
    private View dateBtnView;
    private View getCodeBtnView;
    protected T target;
    private View saleBtnView;

    public ReplaceCardActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at binding time.
        target.mServiceContent = Utils.findRequiredViewAsType(source, R.id.content_service, "field 'mServiceContent'", EditServiceContentLayout.class);
        target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mAuthCode'", EditText.class);
        // One lookup serves both the mGetCodeBtn field and its click handler; the view is found
        // once and then cast.
        View view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'mGetCodeBtn' and method 'onClickGetAuthCode'");
        target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_auth_code, "field 'mGetCodeBtn'", Button.class);
        this.getCodeBtnView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks delivered before the main
        // thread has finished handling the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetAuthCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_card_date, "field 'mDateBtn' and method 'onClickBtnDate'");
        target.mDateBtn = Utils.castView(view, R.id.btn_card_date, "field 'mDateBtn'", Button.class);
        this.dateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnDate(p0);
            }
        });
        // The sale button gets only a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_sale, "method 'onClickBtnSale'");
        this.saleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnSale();
            }
        });
    }

    /**
     * Listeners are removed before the saved views are released. Once target is null, a repeated
     * unbind does nothing.
     */
    public void unbind() {
        T t = this.target;
        if (t != null) {
            t.mServiceContent = null;
            t.mUsernameEt = null;
            t.mPhoneEt = null;
            t.mScrollView = null;
            t.mAuthCode = null;
            t.mGetCodeBtn = null;
            t.mDateBtn = null;
            this.getCodeBtnView.setOnClickListener(null);
            this.getCodeBtnView = null;
            this.dateBtnView.setOnClickListener(null);
            this.dateBtnView = null;
            this.saleBtnView.setOnClickListener(null);
            this.saleBtnView = null;
            this.target = null;
        }
    }
}
