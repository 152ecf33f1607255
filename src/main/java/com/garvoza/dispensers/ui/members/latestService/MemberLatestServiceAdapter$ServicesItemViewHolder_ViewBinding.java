package com.garvoza.dispensers.ui.members.latestService;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import binding.ViewFinder;

/**
 * Assigns the holder's four views by id from its root view. The fields are written directly, so
 * none of them may be private.
 */
public class MemberLatestServiceAdapter$ServicesItemViewHolder_ViewBinding<T extends MemberLatestServiceAdapter.ServicesItemViewHolder> implements Unbinder {
    protected T target;

    public MemberLatestServiceAdapter$ServicesItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTextName = ViewFinder.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextPrice = ViewFinder.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
        target.mTextTime = ViewFinder.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mLayoutCardContent = ViewFinder.findRequiredViewAsType(source, R.id.layout_card_content, "field 'mLayoutCardContent'", LinearLayout.class);
    }
}
