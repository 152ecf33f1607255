/*
 * Looks up the activity's tab strip and pager by id in the given root view and assigns them to its
 * fields, then clears those fields on unbind. Each lookup is required, so a missing id or a view
 * of another type fails at bind time rather than later.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.garvoza.xksupportui.fragment.tab.SlidingTabLayout;

public class ServiceManagerActivity_ViewBinding<T extends ServiceManagerActivity> implements Unbinder {
  protected T target;

  public ServiceManagerActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.slidingTabs = Utils.findRequiredViewAsType(view, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slidingTabs = null;
    target.viewPager = null;

    this.target = null;
  }
}
