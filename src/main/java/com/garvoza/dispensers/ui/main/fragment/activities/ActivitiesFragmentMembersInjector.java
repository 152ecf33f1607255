/*
 * Fills an ActivitiesFragment's injected fields. The supertype injector handles the fields
 * declared by DispensersBaseBindPresentFragment, then mPresenter is set from the
 * ActivitiesPresenter provider. The fragment calls loadExchangeUrl on that field in initFragment
 * and returns it from getPresenter, so injection has to finish before either runs.
 */
package com.garvoza.dispensers.ui.main.fragment.activities;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivitiesFragmentMembersInjector implements MembersInjector<ActivitiesFragment> {
  private final MembersInjector<DispensersBaseBindPresentFragment<ActivitiesPresenter>> supertypeInjector;
  private final Provider<ActivitiesPresenter> presenterProvider;

  public ActivitiesFragmentMembersInjector(MembersInjector<DispensersBaseBindPresentFragment<ActivitiesPresenter>> supertypeInjector, Provider<ActivitiesPresenter> presenterProvider) {
    // Assertions run only when the JVM has them enabled, so a null dependency may be stored
    // silently.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    // Unlike the constructor's asserts, this null check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<ActivitiesFragment> create(MembersInjector<DispensersBaseBindPresentFragment<ActivitiesPresenter>> supertypeInjector, Provider<ActivitiesPresenter> presenterProvider) {
    return new ActivitiesFragmentMembersInjector(supertypeInjector, presenterProvider);
  }
}
