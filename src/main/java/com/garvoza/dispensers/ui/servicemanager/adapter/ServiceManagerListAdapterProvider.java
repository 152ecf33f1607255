package com.garvoza.dispensers.ui.servicemanager.adapter;

/**
 * Builds a new adapter on every request.
 */
public final class ServiceManagerListAdapterProvider implements hv.a_2<ServiceManagerListAdapter> {
  private final hu.a_2<ServiceManagerListAdapter> adapterInjector;

  public ServiceManagerListAdapterProvider(
      hu.a_2<ServiceManagerListAdapter> adapterInjector) {
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;
  }

  @Override
  public ServiceManagerListAdapter b() {
    return createAdapter();
  }

  public ServiceManagerListAdapter createAdapter() {
    ServiceManagerListAdapter instance = new ServiceManagerListAdapter();
    // Members are filled before the adapter is returned, so callers never receive an adapter that
    // has not been injected.
    adapterInjector.a(instance);
    return instance;
  }

  public static hv.a_2<ServiceManagerListAdapter> create(
      hu.a_2<ServiceManagerListAdapter> adapterInjector) {
    return new ServiceManagerListAdapterProvider(adapterInjector);
  }
}
