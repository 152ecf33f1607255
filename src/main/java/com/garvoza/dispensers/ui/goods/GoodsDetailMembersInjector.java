/*
 * Fills a GoodsDetailActivity's injected members. injectMembers rejects a null instance with
 * NullPointerException, runs the parent injector for the members of
 * DispensersBaseBindPresentActivity, and then sets presenter to whatever presenterProvider.get()
 * returns. create only wraps the constructor.
 */
package com.garvoza.dispensers.ui.goods;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsDetailMembersInjector implements MembersInjector<GoodsDetailActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<GoodsDetailPresenter>> parentInjector;
  private final Provider<GoodsDetailPresenter> presenterProvider;

  public GoodsDetailMembersInjector(MembersInjector<DispensersBaseBindPresentActivity<GoodsDetailPresenter>> parentInjector, Provider<GoodsDetailPresenter> presenterProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null is stored here
    // and fails on first use inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first, so the base-class members are in place before the presenter field is
    // set.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GoodsDetailActivity> create(MembersInjector<DispensersBaseBindPresentActivity<GoodsDetailPresenter>> parentInjector, Provider<GoodsDetailPresenter> presenterProvider) {
    return new GoodsDetailMembersInjector(parentInjector, presenterProvider);
  }
}
