/*
 * Supplies ActivitiesPresenter instances for dependency injection. Each get call builds a new
 * presenter around an ActivitiesService from its provider, then lets the members injector fill any
 * injected fields. create only wraps the constructor.
 */
package com.garvoza.dispensers.ui.main.fragment.activities;

import com.garvoza.dispensers.rest.service.ActivitiesService;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivitiesPresenterFactory implements Factory<ActivitiesPresenter> {
  private final MembersInjector<ActivitiesPresenter> presenterMembersInjector;
  private final Provider<ActivitiesService> activitiesServiceProvider;

  public ActivitiesPresenterFactory(MembersInjector<ActivitiesPresenter> presenterMembersInjector, Provider<ActivitiesService> activitiesServiceProvider) {
    // Assertions check for null only when the JVM has them enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert activitiesServiceProvider != null;
    this.activitiesServiceProvider = activitiesServiceProvider;
  }

  @Override
  public ActivitiesPresenter get() {
    return createPresenter();
  }

  public ActivitiesPresenter createPresenter() {
    // The presenter is constructed before members injection, so its constructor cannot rely on
    // injected fields.
    ActivitiesPresenter instance = new ActivitiesPresenter(activitiesServiceProvider.get());
    presenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivitiesPresenter> create(MembersInjector<ActivitiesPresenter> presenterMembersInjector, Provider<ActivitiesService> activitiesServiceProvider) {
    return new ActivitiesPresenterFactory(presenterMembersInjector, activitiesServiceProvider);
  }
}
