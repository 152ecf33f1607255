package com.garvoza.dispensers.ui.marketingtools.createcards;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import u.a_2;
import u.b_2;

/**
 * Fills target's tab and pager fields and routes clicks on btn_create_card to onClickCreateCard.
 */
public class CardListActivity_ViewBinding<T extends CardListActivity> implements Unbinder {
  protected T target;

  private View createCardButton;

  public CardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabLayout = b_2.a(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = b_2.a(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = b_2.a(source, R.id.btn_create_card, "method 'onClickCreateCard'");
    createCardButton = view;
    // target is final so this anonymous listener can capture it; createCardButton keeps the same
    // view.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClickCreateCard(v);
      }
    });
  }
}
