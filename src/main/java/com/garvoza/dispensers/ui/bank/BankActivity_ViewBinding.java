package com.garvoza.dispensers.ui.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import binding.ViewFinder;

/**
 * Assigns the six bank detail views to the activity by id. Each view must be a TextView or a
 * subclass, including the two et_ ids.
 */
public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
    protected T target;

    public BankActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mBankName = ViewFinder.findViewAsType(source, R.id.tv_bank_name, "field 'mBankName'", TextView.class);
        target.mArea = ViewFinder.findViewAsType(source, R.id.tv_area, "field 'mArea'", TextView.class);
        target.mBankNumber = ViewFinder.findViewAsType(source, R.id.et_bank_number, "field 'mBankNumber'", TextView.class);
        target.mUserNameView = ViewFinder.findViewAsType(source, R.id.tv_user_name, "field 'mUserNameView'", TextView.class);
        target.mBankBranch = ViewFinder.findViewAsType(source, R.id.et_bank_branch, "field 'mBankBranch'", TextView.class);
        target.mAccountType = ViewFinder.findViewAsType(source, R.id.tv_account_type, "field 'mAccountType'", TextView.class);
    }
}
