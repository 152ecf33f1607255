/*
 * Fills the fields of an ActivitiesListFragment for Dagger. injectMembers first runs the injector
 * for the DispensersBaseBindPresentFragment base class, then sets the package-visible mPresenter
 * from the presenter provider. create is the static entry point that builds one from both
 * collaborators.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivitiesListFragment_MembersInjector implements MembersInjector<ActivitiesListFragment> {
  private final MembersInjector<DispensersBaseBindPresentFragment<ActivitiesPresenter>> parentInjector;
  private final Provider<ActivitiesPresenter> presenterProvider;

  public ActivitiesListFragment_MembersInjector(MembersInjector<DispensersBaseBindPresentFragment<ActivitiesPresenter>> parentInjector, Provider<ActivitiesPresenter> presenterProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivitiesListFragment instance) {  
    if (instance == null) {  
      // A null instance is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    parentInjector.injectMembers(instance);
    // The provider is asked on each call, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<ActivitiesListFragment> create(MembersInjector<DispensersBaseBindPresentFragment<ActivitiesPresenter>> parentInjector, Provider<ActivitiesPresenter> presenterProvider) {  
      return new ActivitiesListFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
