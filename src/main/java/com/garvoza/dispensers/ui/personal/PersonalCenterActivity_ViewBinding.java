/*
 * Binds PersonalCenterActivity's views. The constructor looks up each required view in source,
 * writes it into the activity's fields, and sends clicks on the bank row, the logout button and
 * the update row to dealOnclick. If a required view is missing from the layout, the lookup throws
 * an error that names the quoted field or method.
 */
package com.garvoza.dispensers.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {

    protected T target;
    private View viewBankInfo;
    private View viewLogout;
    private View viewCheckUpdate;

    public PersonalCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mPhone'", TextView.class);
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
        // The same view is both the mBankInfoContainer field and a click target, so hiding the
        // container also removes that click.
        viewBankInfo = target.mBankInfoContainer = Utils.findRequiredView(source, R.id.rl_bank_info, "field 'mBankInfoContainer' and method 'dealOnclick'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // reaches dealOnclick once.
        viewBankInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dealOnclick(v);
            }
        });
        target.mTvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'mTvBankInfo'", TextView.class);
        viewLogout = Utils.findRequiredView(source, R.id.btn_logout, "method 'dealOnclick'");
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dealOnclick(v);
            }
        });
        viewCheckUpdate = Utils.findRequiredView(source, R.id.rl_check_update, "method 'dealOnclick'");
        viewCheckUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dealOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
