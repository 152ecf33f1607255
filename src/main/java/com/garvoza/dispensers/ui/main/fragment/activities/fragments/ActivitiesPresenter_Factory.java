package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import com.garvoza.dispensers.rest.service.ActivitiesService;

/**
 * Every call builds a new ActivitiesPresenter with a service from the provider, and the member
 * injector then runs on it.
 */
public final class ActivitiesPresenter_Factory implements hv.a_2<ActivitiesPresenter> {
  private final hu.a_2<ActivitiesPresenter> injector;
  private final hz.a_2<ActivitiesService> serviceProvider;

  public ActivitiesPresenter_Factory(hu.a_2<ActivitiesPresenter> injector, hz.a_2<ActivitiesService> serviceProvider) {  
    // These asserts only check for null when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ActivitiesPresenter b() {  
    return newPresenter();
  }

  public ActivitiesPresenter newPresenter() {  
    ActivitiesPresenter instance = new ActivitiesPresenter(serviceProvider.b());
    injector.a(instance);
    return instance;
  }

  public static hv.a_2<ActivitiesPresenter> create(hu.a_2<ActivitiesPresenter> injector, hz.a_2<ActivitiesService> serviceProvider) {  
      return new ActivitiesPresenter_Factory(injector, serviceProvider);
  }
}
