/*
 * Builds a new CardListPresenter on each get call. It passes the service from its provider to the
 * constructor, then runs the members injector on the new instance. create is the static entry that
 * wraps both providers; null providers are caught only by asserts, which run only when enabled.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import com.garvoza.dispensers.rest.service.ShopActivitiesService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardListPresenter_Factory implements Factory<CardListPresenter> {
  private final MembersInjector<CardListPresenter> membersInjector;
  private final Provider<ShopActivitiesService> shopActivitiesServiceProvider;

  public CardListPresenter_Factory(
      MembersInjector<CardListPresenter> membersInjector,
      Provider<ShopActivitiesService> shopActivitiesServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert shopActivitiesServiceProvider != null;
    this.shopActivitiesServiceProvider = shopActivitiesServiceProvider;
  }

  public CardListPresenter get() {
    CardListPresenter instance = new CardListPresenter(shopActivitiesServiceProvider.get());
    // Member injection runs after construction, so injected fields are set after the constructor's
    // own work.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CardListPresenter> create(
      MembersInjector<CardListPresenter> membersInjector,
      Provider<ShopActivitiesService> shopActivitiesServiceProvider) {
    return new CardListPresenter_Factory(membersInjector, shopActivitiesServiceProvider);
  }
}
