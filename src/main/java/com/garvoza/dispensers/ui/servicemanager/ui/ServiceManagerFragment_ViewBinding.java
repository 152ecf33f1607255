/*
 * Binds the fragment's seven views from its root by id and nulls them on unbind. Each lookup is
 * required, so a missing id or a mismatched type throws at bind time with the field name in the
 * message. The two title divider views are plain View, so only their presence is checked.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class ServiceManagerFragment_ViewBinding<T extends ServiceManagerFragment> implements Unbinder {
  protected T target;

  public ServiceManagerFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.rl_wash_car = Utils.findRequiredViewAsType(view, R.id.rl_wash_car, "field 'rl_wash_car'", RecyclerView.class);
    target.rl_wash_car_not = Utils.findRequiredViewAsType(view, R.id.rl_wash_car_not, "field 'rl_wash_car_not'", RecyclerView.class);
    target.ll_unwash_title = Utils.findRequiredViewAsType(view, R.id.ll_unwash_title, "field 'll_unwash_title'", LinearLayout.class);
    target.ll_wash_title = Utils.findRequiredViewAsType(view, R.id.ll_wash_title, "field 'll_wash_title'", LinearLayout.class);
    target.view_wash_title = Utils.findRequiredView(view, R.id.view_wash_title, "field 'view_wash_title'");
    target.view_unwash_title = Utils.findRequiredView(view, R.id.view_unwash_title, "field 'view_unwash_title'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the fragment must not touch these views, because every bound field is null.
    target.mScrollView = null;
    target.rl_wash_car = null;
    target.rl_wash_car_not = null;
    target.ll_unwash_title = null;
    target.ll_wash_title = null;
    target.view_wash_title = null;
    target.view_unwash_title = null;

    this.target = null;
  }
}
