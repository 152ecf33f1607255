/*
 * Supplies MainFragmentPresenter instances for dependency injection: each get constructs one with
 * a MainService from its provider and then runs the members injector on it. create is the static
 * entry point that pairs the two providers.
 */
package com.garvoza.dispensers.ui.main.fragment.main;

import com.garvoza.dispensers.rest.service.MainService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private final MembersInjector<MainFragmentPresenter> mainPresenterProvider;

  private final Provider<MainService> mainServiceProvider;

  public MainFragmentPresenter_Factory(
      MembersInjector<MainFragmentPresenter> mainPresenterProvider,
      Provider<MainService> mainServiceProvider) {
    // These checks run only with assertions enabled; otherwise null providers are stored as given.
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert mainServiceProvider != null;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    // Constructor injection comes first and member injection second, so injected members see a
    // fully built presenter.
    MainFragmentPresenter presenter = new MainFragmentPresenter(mainServiceProvider.get());
    mainPresenterProvider.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MainFragmentPresenter> create(
      MembersInjector<MainFragmentPresenter> mainPresenterProvider,
      Provider<MainService> mainServiceProvider) {
    return new MainFragmentPresenter_Factory(mainPresenterProvider, mainServiceProvider);
  }
}
