package com.garvoza.dispensers.ui.goodslist;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

/**
 * Fills in a GoodsListActivity's fields. baseInjector runs on the instance before the presenter
 * field is set.
 */
public final class GoodsListActivityMembersInjector implements hu.a_2<GoodsListActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<GoodsListPresenter>> baseInjector;
  private final hz.a_2<GoodsListPresenter> presenterProvider;

  public GoodsListActivityMembersInjector(
      hu.a_2<DispensersBaseBindPresentActivity<GoodsListPresenter>> baseInjector, hz.a_2<GoodsListPresenter> presenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null is stored unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(GoodsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<GoodsListActivity> create(
      hu.a_2<DispensersBaseBindPresentActivity<GoodsListPresenter>> baseInjector, hz.a_2<GoodsListPresenter> presenterProvider) {
    return new GoodsListActivityMembersInjector(baseInjector, presenterProvider);
  }
}
