/*
 * Dagger-style members injector for GoodsListActivity. It first runs the injector for the base
 * activity class, then sets the activity's presenter field from the provider, so each injection
 * gets whatever presenter the provider returns at that moment. A null activity is rejected with
 * NullPointerException before any injection runs.
 */
package com.garvoza.dispensers.ui.goodslist;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsListActivityMembersInjector implements MembersInjector<GoodsListActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<GoodsListPresenter>> baseInjector;
  private final Provider<GoodsListPresenter> presenterProvider;

  public GoodsListActivityMembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<GoodsListPresenter>> baseInjector, Provider<GoodsListPresenter> presenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise null arguments are
    // stored unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GoodsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GoodsListActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<GoodsListPresenter>> baseInjector, Provider<GoodsListPresenter> presenterProvider) {
    return new GoodsListActivityMembersInjector(baseInjector, presenterProvider);
  }
}
