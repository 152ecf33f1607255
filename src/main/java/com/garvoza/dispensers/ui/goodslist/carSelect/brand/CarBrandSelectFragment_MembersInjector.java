/*
 * Injects CarBrandSelectFragment. It first runs the parent fragment's injector for the inherited
 * fields, then sets mPresenter from the provider. Whether instances share one presenter depends on
 * what the provider returns.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarBrandSelectFragment_MembersInjector
    implements MembersInjector<CarBrandSelectFragment> {
  private final MembersInjector<DispensersBaseBindPresentFragment<CarBrandPresenter>>
      parentInjector;

  private final Provider<CarBrandPresenter> presenterProvider;

  public CarBrandSelectFragment_MembersInjector(
      MembersInjector<DispensersBaseBindPresentFragment<CarBrandPresenter>> parentInjector,
      Provider<CarBrandPresenter> presenterProvider) {
    // assert only checks when JVM assertions are on. Otherwise a null argument is stored and fails
    // later, when it is used.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CarBrandSelectFragment instance) {
    // A null fragment throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are injected first, so they are ready before the presenter is assigned.
    parentInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * A static factory that wraps the constructor with the same two arguments.
   */
  public static MembersInjector<CarBrandSelectFragment> create(
      MembersInjector<DispensersBaseBindPresentFragment<CarBrandPresenter>> parentInjector,
      Provider<CarBrandPresenter> presenterProvider) {
    return new CarBrandSelectFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
