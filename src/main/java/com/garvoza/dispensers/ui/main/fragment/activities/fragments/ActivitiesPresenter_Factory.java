/*
 * Builds an ActivitiesPresenter for Dagger. newPresenter constructs it with an ActivitiesService
 * from the service provider and then runs the members injector on it. get returns a new presenter
 * on each call.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import com.garvoza.dispensers.rest.service.ActivitiesService;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActivitiesPresenter_Factory implements Factory<ActivitiesPresenter> {
  private final MembersInjector<ActivitiesPresenter> injector;
  private final Provider<ActivitiesService> serviceProvider;

  public ActivitiesPresenter_Factory(MembersInjector<ActivitiesPresenter> injector, Provider<ActivitiesService> serviceProvider) {  
    assert injector != null;
    this.injector = injector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ActivitiesPresenter get() {  
    return newPresenter();
  }

  public ActivitiesPresenter newPresenter() {  
    ActivitiesPresenter instance = new ActivitiesPresenter(serviceProvider.get());
    // Constructor injection comes first, then whatever field injection the injector performs.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivitiesPresenter> create(MembersInjector<ActivitiesPresenter> injector, Provider<ActivitiesService> serviceProvider) {  
      return new ActivitiesPresenter_Factory(injector, serviceProvider);
  }
}
