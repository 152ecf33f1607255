/*
 * Builds PrePayPresenter instances: get takes a PayService from its provider, constructs a new
 * presenter with it, then runs the members injector on that instance before returning it. Null
 * collaborators are caught only by assert statements when assertions are enabled.
 */
package com.garvoza.dispensers.ui.prepay;

import com.garvoza.dispensers.rest.service.PayService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrePayPresenter_Factory implements Factory<PrePayPresenter> {
  private final MembersInjector<PrePayPresenter> membersInjector;
  private final Provider<PayService> payServiceProvider;

  public PrePayPresenter_Factory(
      MembersInjector<PrePayPresenter> membersInjector,
      Provider<PayService> payServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert payServiceProvider != null;
    this.payServiceProvider = payServiceProvider;
  }

  @Override
  public PrePayPresenter get() {
    PrePayPresenter instance = new PrePayPresenter(payServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrePayPresenter> create(
      MembersInjector<PrePayPresenter> membersInjector,
      Provider<PayService> payServiceProvider) {
    return new PrePayPresenter_Factory(membersInjector, payServiceProvider);
  }
}
