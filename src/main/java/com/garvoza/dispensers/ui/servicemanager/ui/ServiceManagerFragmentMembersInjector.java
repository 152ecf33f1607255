/*
 * Fills a ServiceManagerFragment's injected fields. It runs the base-class injector first, then
 * sets the presenter and both list adapters from their providers. adapterProvider.get() is called
 * once per adapter, so whether the two lists share an instance depends on the provider's scope.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.ui.servicemanager.adapter.ServiceManagerListAdapter;

import servicemanager.presenter.ServiceManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceManagerFragmentMembersInjector implements MembersInjector<ServiceManagerFragment> {
  private final MembersInjector<DispensersBaseBindPresentFragment<ServiceManagerPresenter>> baseInjector;
  private final Provider<ServiceManagerPresenter> presenterProvider;
  private final Provider<ServiceManagerListAdapter> adapterProvider;
  /**
   * The asserts only run when assertions are enabled. Otherwise a null provider is accepted here
   * and fails later, in injectMembers.
   */
  public ServiceManagerFragmentMembersInjector(MembersInjector<DispensersBaseBindPresentFragment<ServiceManagerPresenter>> baseInjector, Provider<ServiceManagerPresenter> presenterProvider, Provider<ServiceManagerListAdapter> adapterProvider) {  assert baseInjector != null;
    this.baseInjector = baseInjector;  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ServiceManagerFragment instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own fields.
    baseInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
    instance.mWashAdapter = adapterProvider.get();
    instance.mUnWashAdapter = adapterProvider.get();
  }

  public static MembersInjector<ServiceManagerFragment> create(MembersInjector<DispensersBaseBindPresentFragment<ServiceManagerPresenter>> baseInjector, Provider<ServiceManagerPresenter> presenterProvider, Provider<ServiceManagerListAdapter> adapterProvider) {  return new ServiceManagerFragmentMembersInjector(baseInjector, presenterProvider, adapterProvider);
  }
}
