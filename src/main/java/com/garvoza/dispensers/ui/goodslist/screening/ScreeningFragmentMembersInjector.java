/*
 * Dagger members injector for ScreeningFragment. injectMembers first runs the base fragment's
 * injector, then sets the fragment's mPresenter to whatever the presenter provider returns. Both
 * collaborators are fixed at construction, and create is a static shortcut to the constructor.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScreeningFragmentMembersInjector
  implements MembersInjector<ScreeningFragment>
{
  private final MembersInjector<DispensersBaseBindPresentFragment<ScreeningPresenter>> superMembersInjector;
  private final Provider<ScreeningPresenter> presenterProvider;

  public ScreeningFragmentMembersInjector(MembersInjector<DispensersBaseBindPresentFragment<ScreeningPresenter>> superMembersInjector, Provider<ScreeningPresenter> presenterProvider)
  {
    // These null checks run only when the JVM has assertions enabled.
    assert (superMembersInjector != null);
    this.superMembersInjector = superMembersInjector;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScreeningFragment fragment)
  {
    // A null fragment is rejected before either injection step runs.
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");

    this.superMembersInjector.injectMembers(fragment);
    fragment.mPresenter = this.presenterProvider.get();
  }

  public static MembersInjector<ScreeningFragment> create(MembersInjector<DispensersBaseBindPresentFragment<ScreeningPresenter>> superMembersInjector, Provider<ScreeningPresenter> presenterProvider)
  {
    return new ScreeningFragmentMembersInjector(superMembersInjector, presenterProvider);
  }
}
