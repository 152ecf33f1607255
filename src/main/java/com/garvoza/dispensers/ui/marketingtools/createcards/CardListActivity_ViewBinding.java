/*
 * Connects CardListActivity's tab strip, pager and create button to their views, and undoes this
 * on unbind. The constructor fills the fields and wires the button to onClickCreateCard; unbind
 * clears them and can run only once.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class CardListActivity_ViewBinding<T extends CardListActivity> implements Unbinder {
  protected T target;

  private View createCardButton;

  public CardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_create_card, "method 'onClickCreateCard'");
    createCardButton = view;
    // The debouncing listener drops repeated clicks that come too quickly, so a double tap does
    // not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreateCard(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    createCardButton.setOnClickListener(null);
    createCardButton = null;

    this.target = null;
  }
}
