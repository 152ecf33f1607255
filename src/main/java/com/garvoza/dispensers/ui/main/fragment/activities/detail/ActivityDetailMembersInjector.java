/*
 * Supplies an ActivityDetailActivity's dependencies in two steps. The parent injector fills the
 * base-class members first, then the activity's presenter field is set from the provider. create
 * only wraps the constructor.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityDetailMembersInjector implements MembersInjector<ActivityDetailActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<ActivityDetailPresenter>> parentInjector;
  private final Provider<ActivityDetailPresenter> presenterProvider;

  public ActivityDetailMembersInjector(MembersInjector<DispensersBaseBindPresentActivity<ActivityDetailPresenter>> parentInjector, Provider<ActivityDetailPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityDetailActivity instance) {
    // A null instance is rejected with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter, so anything the base sets up is in
    // place first.
    parentInjector.injectMembers(instance);
    // Whatever the provider returns becomes the activity's presenter; with
    // ActivityDetailPresenterFactory that is a new instance on each call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityDetailActivity> create(MembersInjector<DispensersBaseBindPresentActivity<ActivityDetailPresenter>> parentInjector, Provider<ActivityDetailPresenter> presenterProvider) {
      return new ActivityDetailMembersInjector(parentInjector, presenterProvider);
  }
}
