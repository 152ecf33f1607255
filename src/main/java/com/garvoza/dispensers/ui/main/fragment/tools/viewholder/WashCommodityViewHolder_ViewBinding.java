/*
 * Binding class that ButterKnife uses for WashCommodityViewHolder. The constructor finds each
 * required view by id in the row and stores it in the matching holder field. unbind later clears
 * those fields and its own target reference.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import butterknife.internal.Utils;

public class WashCommodityViewHolder_ViewBinding<T extends WashCommodityViewHolder> implements Unbinder {

    /**
     * Null after unbind, and that null is how a second unbind is detected.
     */
    protected T target;

    public WashCommodityViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row or the view is not of the stated
        // type; the quoted field name appears in that error message.
        target.mLayoutPrice1 = Utils.findRequiredViewAsType(source, R.id.layout_price1, "field 'mLayoutPrice1'", ConstraintLayout.class);
        target.mLayoutPrice2 = Utils.findRequiredViewAsType(source, R.id.layout_price2, "field 'mLayoutPrice2'", ConstraintLayout.class);
        target.mLayoutPrice3 = Utils.findRequiredViewAsType(source, R.id.layout_price3, "field 'mLayoutPrice3'", ConstraintLayout.class);
        target.mTextName1 = Utils.findRequiredViewAsType(source, R.id.text_name1, "field 'mTextName1'", TextView.class);
        target.mTextName2 = Utils.findRequiredViewAsType(source, R.id.text_name2, "field 'mTextName2'", TextView.class);
        target.mTextName3 = Utils.findRequiredViewAsType(source, R.id.text_name3, "field 'mTextName3'", TextView.class);
        target.mTextPrice1 = Utils.findRequiredViewAsType(source, R.id.text_price1, "field 'mTextPrice1'", TextView.class);
        target.mTextPrice2 = Utils.findRequiredViewAsType(source, R.id.text_price2, "field 'mTextPrice2'", TextView.class);
        target.mTextPrice3 = Utils.findRequiredViewAsType(source, R.id.text_price3, "field 'mTextPrice3'", TextView.class);
        target.mBtnEditPrice1 = Utils.findRequiredViewAsType(source, R.id.btn_edit_price1, "field 'mBtnEditPrice1'", TextView.class);
        target.mBtnEditPrice2 = Utils.findRequiredViewAsType(source, R.id.btn_edit_price2, "field 'mBtnEditPrice2'", TextView.class);
        target.mBtnEditPrice3 = Utils.findRequiredViewAsType(source, R.id.btn_edit_price3, "field 'mBtnEditPrice3'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields drops the holder's references to the row views.
        target.mLayoutPrice1 = null;
        target.mLayoutPrice2 = null;
        target.mLayoutPrice3 = null;
        target.mTextName1 = null;
        target.mTextName2 = null;
        target.mTextName3 = null;
        target.mTextPrice1 = null;
        target.mTextPrice2 = null;
        target.mTextPrice3 = null;
        target.mBtnEditPrice1 = null;
        target.mBtnEditPrice2 = null;
        target.mBtnEditPrice3 = null;

        // Cleared last, after the fields, so the guard above trips on any later call.
        this.target = null;
    }
}
