package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

/**
 * Injects an ActivitiesListFragment. The parent injector runs first, and then mPresenter is set
 * from the provider.
 */
public final class ActivitiesListFragment_MembersInjector implements hu.a_2<ActivitiesListFragment> {
  private final hu.a_2<DispensersBaseBindPresentFragment<ActivitiesPresenter>> parentInjector;
  private final hz.a_2<ActivitiesPresenter> presenterProvider;

  public ActivitiesListFragment_MembersInjector(hu.a_2<DispensersBaseBindPresentFragment<ActivitiesPresenter>> parentInjector, hz.a_2<ActivitiesPresenter> presenterProvider) {  
    // These null checks are asserts, so they only take effect when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(ActivitiesListFragment instance) {  
    // A null fragment is rejected before any injection runs.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    parentInjector.a(instance);
    instance.mPresenter = presenterProvider.b();
  }

  public static hu.a_2<ActivitiesListFragment> create(hu.a_2<DispensersBaseBindPresentFragment<ActivitiesPresenter>> parentInjector, hz.a_2<ActivitiesPresenter> presenterProvider) {  
      return new ActivitiesListFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
