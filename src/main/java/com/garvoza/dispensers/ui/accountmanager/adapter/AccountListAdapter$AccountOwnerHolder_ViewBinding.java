package com.garvoza.dispensers.ui.accountmanager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import binding.ViewFinder;

public class AccountListAdapter$AccountOwnerHolder_ViewBinding<T extends AccountListAdapter.AccountOwnerHolder> implements Unbinder {
    protected T target;

    public AccountListAdapter$AccountOwnerHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvUserName = ViewFinder.findViewAsType(source, R.id.tv_account_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = ViewFinder.findViewAsType(source, R.id.tv_account_user_phone, "field 'tvUserPhone'", TextView.class);
    }
}
