/*
 * Lets the user pick one shop from the list held by ShopStore, make it the default, and move on to
 * the main screen. initActivity binds the RecyclerView and fills a SelectShopAdapter with the
 * shops. It also installs a click listener that saves the chosen shop, starts MainActivity and
 * closes this screen. The start, stop, post-create and post-resume overrides report each lifecycle
 * step to the NBS monitoring agent before calling super.
 */
package com.garvoza.dispensers.ui.shop.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.base.activity.DispensersBaseActivity;
import com.garvoza.dispensers.rest.response.Shop;
import com.garvoza.dispensers.ui.main.MainActivity;

import app.ui.adapter.ItemClickListener;
import app.di.ActivityInjector;
import app.shop.ShopStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
@NBSInstrumented
public class SelectShopActivity extends DispensersBaseActivity implements TraceFieldInterface {

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  private SelectShopAdapter adapter;
  private List<Shop> shopList;

  public static void start(Context context) {
    context.startActivity(new Intent(context, SelectShopActivity.class));
  }

  @Override public int getLayoutId() {
    return R.layout.activity_select_shop_layout;
  }

  @Override public void inject(ActivityInjector activityInjector) {

  }

  @Override public void initActivity(View contentView) {
    ButterKnife.bind(this, contentView);
    initToolbar();

    // A null list from the store becomes an empty list, so the adapter always gets a list and the
    // screen shows no rows instead of failing.
    shopList = ShopStore.getInstance().getShopList();
    if (shopList == null) {
      shopList = new ArrayList<>();
    }
    adapter = new SelectShopAdapter();
    adapter.addItems(shopList);
    adapter.setItemClickListener(new ItemClickListener<Shop>() {
      @Override public void onClick(Shop item) {
        // finish() runs after MainActivity is started, so this picker does not stay beneath the
        // main screen.
        ShopStore.getInstance().saveDefaultShop(item);
        MainActivity.start(SelectShopActivity.this);
        finish();
      }
    });

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);

    showContent();
  }

  private void initToolbar() {
    // Removes the toolbar's navigation icon, so the toolbar offers no back button on this screen.
    getToolbar().setNavigationIcon(null);
    setTitleText("选择门店");
  }

  @Override public void onPostCreate(Bundle bundle) {
    NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    super.onPostCreate(bundle);
  }

  @Override public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    super.onPostResume();
  }

  @Override public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
  }

  @Override public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
