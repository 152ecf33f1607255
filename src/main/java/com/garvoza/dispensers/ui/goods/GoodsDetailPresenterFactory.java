/*
 * get constructs the presenter with a MallService taken from mallServiceProvider and then passes
 * it to presenterInjector. Constructor arguments are therefore set before any injected members.
 * create only wraps the constructor.
 */
package com.garvoza.dispensers.ui.goods;

import com.garvoza.dispensers.rest.service.MallService;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new GoodsDetailPresenter on every get() call.
 */
public final class GoodsDetailPresenterFactory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> presenterInjector;
  private final Provider<MallService> mallServiceProvider;

  public GoodsDetailPresenterFactory(MembersInjector<GoodsDetailPresenter> presenterInjector, Provider<MallService> mallServiceProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert mallServiceProvider != null;
    this.mallServiceProvider = mallServiceProvider;
  }

  public GoodsDetailPresenter get() {
    GoodsDetailPresenter instance = new GoodsDetailPresenter(mallServiceProvider.get());
    // Member injection needs a built instance, so it comes after the constructor.
    presenterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoodsDetailPresenter> create(MembersInjector<GoodsDetailPresenter> presenterInjector, Provider<MallService> mallServiceProvider) {
    return new GoodsDetailPresenterFactory(presenterInjector, mallServiceProvider);
  }
}
