/*
 * Binds BankActivity's six TextViews by id and clears them on unbind. The constructor fills each
 * field from the source view and fails if any id is missing or is not a TextView; unbind nulls the
 * fields and then the target.
 */
package com.garvoza.dispensers.ui.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
    protected T target;

    public BankActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mBankName'", TextView.class);
        target.mArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mArea'", TextView.class);
        // Although their ids start with et_, these are bound as TextView, so any TextView subclass
        // in the layout is accepted.
        target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'mBankNumber'", TextView.class);
        target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameView'", TextView.class);
        target.mBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'mBankBranch'", TextView.class);
        target.mAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'mAccountType'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBankName = null;
        target.mArea = null;
        target.mBankNumber = null;
        target.mUserNameView = null;
        target.mBankBranch = null;
        target.mAccountType = null;

        // With target gone, a second unbind throws.
        this.target = null;
    }
}
