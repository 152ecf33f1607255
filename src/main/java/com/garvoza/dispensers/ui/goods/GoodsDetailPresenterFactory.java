package com.garvoza.dispensers.ui.goods;

import com.garvoza.dispensers.rest.service.MallService;

/**
 * Builds a new GoodsDetailPresenter on every call; b() and get() return the same kind of fresh
 * instance.
 */
public final class GoodsDetailPresenterFactory implements hv.a_2<GoodsDetailPresenter> {
  private final hu.a_2<GoodsDetailPresenter> presenterInjector;
  private final hz.a_2<MallService> mallServiceProvider;

  @Override
  public GoodsDetailPresenter b() {
    return get();
  }

  public GoodsDetailPresenterFactory(hu.a_2<GoodsDetailPresenter> presenterInjector, hz.a_2<MallService> mallServiceProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert mallServiceProvider != null;
    this.mallServiceProvider = mallServiceProvider;
  }

  public GoodsDetailPresenter get() {
    // The MallService is passed to the constructor first, then member injection runs on the built
    // instance.
    GoodsDetailPresenter instance = new GoodsDetailPresenter(mallServiceProvider.b());
    presenterInjector.a(instance);
    return instance;
  }

  public static hv.a_2<GoodsDetailPresenter> create(hu.a_2<GoodsDetailPresenter> presenterInjector, hz.a_2<MallService> mallServiceProvider) {
    return new GoodsDetailPresenterFactory(presenterInjector, mallServiceProvider);
  }
}
