/*
 * Fills a MainActivity's injected fields. injectMembers first runs the supertype injector for the
 * fields declared by DispensersBaseBindPresentActivity, then sets the activity's presenter field
 * from the MainPresenter provider. The static create method only wraps the constructor.
 */
package com.garvoza.dispensers.ui.main;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<MainPresenter>> supertypeInjector;
  private final Provider<MainPresenter> presenterProvider;

  public MainActivityMembersInjector(MembersInjector<DispensersBaseBindPresentActivity<MainPresenter>> supertypeInjector, Provider<MainPresenter> presenterProvider) {
    // These null checks are assertions, so they run only when the JVM has assertions enabled;
    // otherwise a null dependency is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether activities share a presenter depends on that
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(MembersInjector<DispensersBaseBindPresentActivity<MainPresenter>> supertypeInjector, Provider<MainPresenter> presenterProvider) {
    return new MainActivityMembersInjector(supertypeInjector, presenterProvider);
  }
}
