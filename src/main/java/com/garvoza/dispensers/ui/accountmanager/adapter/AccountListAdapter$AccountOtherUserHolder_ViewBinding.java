/*
 * Binds the four views of an other-user row into the holder's fields and clears them again on
 * unbind. The constructor looks each view up by id under the source view, and unbind nulls those
 * fields and then the target, so one binding serves exactly one bind and unbind cycle.
 */
package com.garvoza.dispensers.ui.accountmanager.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class AccountListAdapter$AccountOtherUserHolder_ViewBinding<T extends AccountListAdapter.AccountOtherUserHolder> implements Unbinder {
    protected T target;

    public AccountListAdapter$AccountOtherUserHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_account_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_user_phone, "field 'tvUserPhone'", TextView.class);
        target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_account_edit, "field 'btn_edit'", ImageButton.class);
        target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_account_delete, "field 'btn_delete'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvUserName = null;
        target.tvUserPhone = null;
        target.btn_edit = null;
        target.btn_delete = null;

        this.target = null;
    }
}
