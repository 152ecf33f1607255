/*
 * Creates ActivityDetailPresenter instances: each get builds a new presenter around the service
 * from the provider, then runs the members injector on it before returning it. create only wraps
 * the constructor.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import com.garvoza.dispensers.rest.service.ActivitiesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityDetailPresenterFactory implements Factory<ActivityDetailPresenter> {
  private final MembersInjector<ActivityDetailPresenter> activityInjector;
  private final Provider<ActivitiesService> serviceProvider;

  public ActivityDetailPresenterFactory(MembersInjector<ActivityDetailPresenter> activityInjector, Provider<ActivitiesService> serviceProvider) {
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ActivityDetailPresenter get() {
    ActivityDetailPresenter instance = new ActivityDetailPresenter(serviceProvider.get());
    // Members are injected only after construction, so the constructor cannot rely on injected
    // fields.
    activityInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityDetailPresenter> create(MembersInjector<ActivityDetailPresenter> activityInjector, Provider<ActivitiesService> serviceProvider) {
  return new ActivityDetailPresenterFactory(activityInjector, serviceProvider);
  }
}
