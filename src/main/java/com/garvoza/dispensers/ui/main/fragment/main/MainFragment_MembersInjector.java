/*
 * Fills MainFragment's injected field: injectMembers runs the base fragment's injector and then
 * sets mMainFragmentPresenter from the provider. Each call takes a presenter from the provider, so
 * whether it is new or shared depends on that provider.
 */
package com.garvoza.dispensers.ui.main.fragment.main;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final MembersInjector<DispensersBaseBindPresentFragment<MainFragmentPresenter>>
      parentInjector;

  private final Provider<MainFragmentPresenter> presenterProvider;

  public MainFragment_MembersInjector(
      MembersInjector<DispensersBaseBindPresentFragment<MainFragmentPresenter>> parentInjector,
      Provider<MainFragmentPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Fails early with a clear message instead of passing a null to the parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so the presenter is set last.
    parentInjector.injectMembers(instance);
    instance.mMainFragmentPresenter = presenterProvider.get();
  }

  public static MembersInjector<MainFragment> create(
      MembersInjector<DispensersBaseBindPresentFragment<MainFragmentPresenter>> parentInjector,
      Provider<MainFragmentPresenter> presenterProvider) {
    return new MainFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
