package com.garvoza.dispensers.ui.main;

import com.garvoza.dispensers.rest.service.AppService;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Supplies MainPresenter instances for dependency injection. Each get call builds a new presenter
 * around an AppService from the provider, then runs the members injector on it. create is a static
 * shortcut to the constructor.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> presenterMembersInjector;
  private final Provider<AppService> appServiceProvider;

  public MainPresenterFactory(MembersInjector<MainPresenter> presenterMembersInjector, Provider<AppService> appServiceProvider) {
    // The null checks are assertions and run only when the JVM has assertions enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public MainPresenter get() {
    return createPresenter();
  }

  public MainPresenter createPresenter() {
    // The presenter is constructed before members injection, so injected fields are not yet set
    // inside its constructor.
    MainPresenter instance = new MainPresenter(appServiceProvider.get());
    presenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> presenterMembersInjector, Provider<AppService> appServiceProvider) {
    return new MainPresenterFactory(presenterMembersInjector, appServiceProvider);
  }
}
