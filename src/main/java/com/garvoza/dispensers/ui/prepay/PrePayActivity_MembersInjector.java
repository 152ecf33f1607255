/*
 * Fills a PrePayActivity's dependencies: injectMembers first runs the base-class injector, then
 * sets presenter to a value taken from the provider. Null collaborators are caught only by assert
 * statements, which run only when Java assertions are enabled. A null instance throws
 * NullPointerException.
 */
package com.garvoza.dispensers.ui.prepay;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrePayActivity_MembersInjector implements MembersInjector<PrePayActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<PrePayPresenter>> parentInjector;
  private final Provider<PrePayPresenter> presenterProvider;

  public PrePayActivity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<PrePayPresenter>> parentInjector,
      Provider<PrePayPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrePayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Asks the provider on every call, so whether activities share a presenter depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PrePayActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<PrePayPresenter>> parentInjector,
      Provider<PrePayPresenter> presenterProvider) {
    return new PrePayActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
