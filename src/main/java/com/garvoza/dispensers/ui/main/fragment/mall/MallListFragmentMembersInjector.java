/*
 * Dagger members injector for MallListFragment: injectMembers runs the injector for the
 * DispensersBaseBindPresentFragment superclass, then sets mMallListPresenter from the presenter
 * provider. create wraps the two dependencies, and the constructor asserts that neither is null.
 */
package com.garvoza.dispensers.ui.main.fragment.mall;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MallListFragmentMembersInjector implements MembersInjector<MallListFragment> {
  private final MembersInjector<DispensersBaseBindPresentFragment<MallListPresenter>> superMembersInjector;
  private final Provider<MallListPresenter> presenterProvider;

  public MallListFragmentMembersInjector(MembersInjector<DispensersBaseBindPresentFragment<MallListPresenter>> superMembersInjector, Provider<MallListPresenter> presenterProvider) {  assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MallListFragment instance) {
    // A null target is rejected before either injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the fragment's own presenter field.
    superMembersInjector.injectMembers(instance);
    instance.mMallListPresenter = presenterProvider.get();
  }

  public static MembersInjector<MallListFragment> create(MembersInjector<DispensersBaseBindPresentFragment<MallListPresenter>> superMembersInjector, Provider<MallListPresenter> presenterProvider) {  
      return new MallListFragmentMembersInjector(superMembersInjector, presenterProvider);
  }
}
