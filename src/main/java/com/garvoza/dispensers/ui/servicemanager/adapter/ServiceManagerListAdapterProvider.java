/*
 * Factory that produces a fresh ServiceManagerListAdapter on every get call. It builds the adapter
 * with the no-argument constructor, then runs the supplied members injector on it, so injection
 * always happens before the adapter is returned.
 */
package com.garvoza.dispensers.ui.servicemanager.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ServiceManagerListAdapterProvider implements Factory<ServiceManagerListAdapter> {
  private final MembersInjector<ServiceManagerListAdapter> adapterInjector;

  public ServiceManagerListAdapterProvider(
      MembersInjector<ServiceManagerListAdapter> adapterInjector) {
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;
  }

  @Override
  public ServiceManagerListAdapter get() {
    return createAdapter();
  }

  public ServiceManagerListAdapter createAdapter() {
    ServiceManagerListAdapter instance = new ServiceManagerListAdapter();
    adapterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ServiceManagerListAdapter> create(
      MembersInjector<ServiceManagerListAdapter> adapterInjector) {
    return new ServiceManagerListAdapterProvider(adapterInjector);
  }
}
