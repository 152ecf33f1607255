/*
 * Binds the fragment's three annotated view fields by id from the source view and clears them
 * again on unbind. findRequiredViewAsType fails at once when a view is missing or has the wrong
 * type. A second unbind throws, because the first one sets target to null.
 */
package com.garvoza.dispensers.ui.main.fragment.tools;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import butterknife.internal.Utils;

/**
 * ButterKnife 注解辅助类
 */
public class MarketingToolsFragment_ViewBinding<T extends MarketingToolsFragment> implements Unbinder {
    protected T target;

    public MarketingToolsFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutPrompt = Utils.findRequiredViewAsType(source, R.id.layout_prompt, "field 'mLayoutPrompt'", ConstraintLayout.class);
        target.mTextPrompt = Utils.findRequiredViewAsType(source, R.id.text_prompt, "field 'mTextPrompt'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mLayoutPrompt = null;
        target.mTextPrompt = null;

        this.target = null;
    }
}
