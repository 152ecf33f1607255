/*
 * Wires a member row's holder to its inflated layout: the constructor looks up four text views by
 * id and stores them in the holder's fields, and unbind() sets them back to null. Each lookup is
 * required, so a missing view, or one that is not a TextView, fails when the holder is built. A
 * binding can be cleared once; a second unbind() throws.
 */
package com.garvoza.dispensers.ui.members.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class MemberListAdapter$MemberAssetsItemViewHolder_ViewBinding<T extends MemberListAdapter.MemberAssetsItemViewHolder> implements Unbinder {
    protected T target;

    public MemberListAdapter$MemberAssetsItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
        target.mTextLicense = Utils.findRequiredViewAsType(source, R.id.text_license, "field 'mTextLicense'", TextView.class);
        target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mTextBalance'", TextView.class);
        target.mTextServiceLeft = Utils.findRequiredViewAsType(source, R.id.text_service_left, "field 'mTextServiceLeft'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextPhone = null;
        target.mTextLicense = null;
        target.mTextBalance = null;
        target.mTextServiceLeft = null;

        this.target = null;
    }
}
