/*
 * ButterKnife binding for the adapter's row holder. It looks up the name, price and validity text
 * views and the card-content container in a row view, and assigns them to the holder's fields.
 * unbind clears the four fields and drops the holder reference, and a second unbind throws.
 */
package com.garvoza.dispensers.ui.members.latestService;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class MemberLatestServiceAdapter$ServicesItemViewHolder_ViewBinding<T extends MemberLatestServiceAdapter.ServicesItemViewHolder> implements Unbinder {
    protected T target;

    public MemberLatestServiceAdapter$ServicesItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout missing any of these ids, or holding a view of
        // another type, fails here with the field name in the message.
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mLayoutCardContent = Utils.findRequiredViewAsType(source, R.id.layout_card_content, "field 'mLayoutCardContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Since target is nulled at the end, this check turns a repeated unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextName = null;
        target.mTextPrice = null;
        target.mTextTime = null;
        target.mLayoutCardContent = null;

        this.target = null;
    }
}
