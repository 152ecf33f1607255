/*
 * Butter Knife binding for ActivitiesFragment. The constructor looks up R.id.viewpager in the
 * source view, casts it to ViewPager and stores it in mViewPager. unbind nulls that field and the
 * target.
 */
package com.garvoza.dispensers.ui.main.fragment.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class ActivitiesFragment_ViewBinding<T extends ActivitiesFragment> implements Unbinder {
  protected T target;

  public ActivitiesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
