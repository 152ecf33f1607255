/*
 * Same pattern for the owner row, which has only the name and phone views: the constructor fills
 * both fields from the source view and unbind nulls them.
 */
package com.garvoza.dispensers.ui.accountmanager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class AccountListAdapter$AccountOwnerHolder_ViewBinding<T extends AccountListAdapter.AccountOwnerHolder> implements Unbinder {
    protected T target;

    public AccountListAdapter$AccountOwnerHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing under source or the view found is not
        // a TextView.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_account_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_user_phone, "field 'tvUserPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvUserName = null;
        target.tvUserPhone = null;

        // Clearing the target makes any later unbind call hit the IllegalStateException above.
        this.target = null;
    }
}
