/*
 * Connects the four annotated views of one service-card row to fields of
 * MemberServiceAdapter.ServicesItemViewHolder. The constructor looks each id up in the row view
 * and fails if one is missing or has the wrong type. unbind nulls the fields and can run only
 * once.
 */
package com.garvoza.dispensers.ui.members.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class MemberServiceAdapter$ServicesItemViewHolder_ViewBinding<T extends MemberServiceAdapter.ServicesItemViewHolder>
        implements Unbinder
{
    protected T target;

    public MemberServiceAdapter$ServicesItemViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;
        // The quoted text names the field in the error thrown when the id is missing or the view
        // has the wrong type.
        target.mTextName = (Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class));
        target.mTextPrice = (Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class));
        target.mTextTime = (Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class));
        target.mLayoutCardContent = (Utils.findRequiredViewAsType(source, R.id.layout_card_content, "field 'mLayoutCardContent'", LinearLayout.class));
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind sees null and throws.
        this.target = null;

        target.mTextName = null;
        target.mTextPrice = null;
        target.mTextTime = null;
        target.mLayoutCardContent = null;
    }
}
