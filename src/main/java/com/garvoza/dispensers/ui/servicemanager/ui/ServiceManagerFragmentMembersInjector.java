package com.garvoza.dispensers.ui.servicemanager.ui;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.ui.servicemanager.adapter.ServiceManagerListAdapter;

import servicemanager.presenter.ServiceManagerPresenter;

/**
 * Sets the fragment's injected fields: its presenter and one adapter for each of its two lists.
 */
public final class ServiceManagerFragmentMembersInjector implements hu.a_2<ServiceManagerFragment> {
  private final hu.a_2<DispensersBaseBindPresentFragment<ServiceManagerPresenter>> baseInjector;
  private final hz.a_2<ServiceManagerPresenter> presenterProvider;
  private final hz.a_2<ServiceManagerListAdapter> adapterProvider;
  public ServiceManagerFragmentMembersInjector(hu.a_2<DispensersBaseBindPresentFragment<ServiceManagerPresenter>> baseInjector, hz.a_2<ServiceManagerPresenter> presenterProvider, hz.a_2<ServiceManagerListAdapter> adapterProvider) {  assert baseInjector != null;
    this.baseInjector = baseInjector;  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void a(ServiceManagerFragment instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set before this class's own fields.
    baseInjector.a(instance);
    instance.mPresenter = presenterProvider.b();
    // The provider is called once per list. Each RecyclerView needs its own adapter, so the
    // binding must not return one shared instance.
    instance.mWashAdapter = adapterProvider.b();
    instance.mUnWashAdapter = adapterProvider.b();
  }

  public static hu.a_2<ServiceManagerFragment> create(hu.a_2<DispensersBaseBindPresentFragment<ServiceManagerPresenter>> baseInjector, hz.a_2<ServiceManagerPresenter> presenterProvider, hz.a_2<ServiceManagerListAdapter> adapterProvider) {  return new ServiceManagerFragmentMembersInjector(baseInjector, presenterProvider, adapterProvider);
  }
}
