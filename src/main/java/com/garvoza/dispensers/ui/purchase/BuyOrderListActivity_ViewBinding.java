/*
 * Binds BuyOrderListActivity's view pager and tab layout fields from the given view by id. unbind
 * clears both fields and then the activity reference, so a second unbind call throws
 * IllegalStateException.
 */
package com.garvoza.dispensers.ui.purchase;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.garvoza.dispensers.widget.UnScrollViewPager;

/**
 * butterknife
 */
public class BuyOrderListActivity_ViewBinding<T extends BuyOrderListActivity> implements Unbinder {
    protected T target;

    public BuyOrderListActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each view is looked up by id and cast to its field's type; the quoted name identifies
        // the field if the lookup fails.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.unScrollViewPager, "field 'mViewPager'", UnScrollViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mTabLayout = null;

        this.target = null;
    }
}
