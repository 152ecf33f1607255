/*
 * Dagger factory for ScreeningPresenter. Each get call builds a new presenter from the service the
 * provider returns, then runs the members injector on it, so constructor injection happens before
 * field injection. create wraps the constructor, and the asserts catch null providers only when
 * assertions are enabled.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import com.garvoza.dispensers.rest.service.GoodsListService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreeningPresenterFactory
  implements Factory<ScreeningPresenter>
{
  private final Provider<GoodsListService> goodsListServiceProvider;
  private final MembersInjector<ScreeningPresenter> presenterMembersInjector;

  public ScreeningPresenterFactory(MembersInjector<ScreeningPresenter> presenterMembersInjector, Provider<GoodsListService> goodsListServiceProvider)
  {
    assert (presenterMembersInjector != null);
    this.presenterMembersInjector = presenterMembersInjector;
    assert (goodsListServiceProvider != null);
    this.goodsListServiceProvider = goodsListServiceProvider;
  }

  public static Factory<ScreeningPresenter> create(MembersInjector<ScreeningPresenter> presenterMembersInjector, Provider<GoodsListService> goodsListServiceProvider)
  {
    return new ScreeningPresenterFactory(presenterMembersInjector, goodsListServiceProvider);
  }

  @Override
  public ScreeningPresenter get()
  {
    ScreeningPresenter presenter = new ScreeningPresenter(this.goodsListServiceProvider.get());
    this.presenterMembersInjector.injectMembers(presenter);
    return presenter;
  }
}
