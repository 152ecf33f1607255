package com.garvoza.dispensers.ui.goods;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

/**
 * Injects GoodsDetailActivity. It runs the parent injector first, then sets the presenter field.
 */
public final class GoodsDetailMembersInjector implements hu.a_2<GoodsDetailActivity> {
  private final hu.a_2<DispensersBaseBindPresentActivity<GoodsDetailPresenter>> parentInjector;
  private final hz.a_2<GoodsDetailPresenter> presenterProvider;

  public GoodsDetailMembersInjector(hu.a_2<DispensersBaseBindPresentActivity<GoodsDetailPresenter>> parentInjector, hz.a_2<GoodsDetailPresenter> presenterProvider) {
    // Java assert runs only when assertions are enabled. Otherwise null arguments are stored
    // unchecked.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(GoodsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected first, so the presenter assignment below is the last write.
    parentInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static hu.a_2<GoodsDetailActivity> create(hu.a_2<DispensersBaseBindPresentActivity<GoodsDetailPresenter>> parentInjector, hz.a_2<GoodsDetailPresenter> presenterProvider) {
    return new GoodsDetailMembersInjector(parentInjector, presenterProvider);
  }
}
