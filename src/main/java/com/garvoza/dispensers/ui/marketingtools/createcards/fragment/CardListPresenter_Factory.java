package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import com.garvoza.dispensers.rest.service.ShopActivitiesService;

/**
 * Builds a CardListPresenter from the service provider and then runs membersInjector on it, so
 * each get() returns a new, injected instance.
 */
public final class CardListPresenter_Factory implements hv.a_2 {
  private final hu.a_2<CardListPresenter> membersInjector;
  private final hz.a_2<ShopActivitiesService> shopActivitiesServiceProvider;

  /**
   * Returns the same as get().
   */
  @Override
  public Object b() {
    return get();
  }

  public CardListPresenter_Factory(
      hu.a_2<CardListPresenter> membersInjector,
      hz.a_2<ShopActivitiesService> shopActivitiesServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert shopActivitiesServiceProvider != null;
    this.shopActivitiesServiceProvider = shopActivitiesServiceProvider;
  }

  public CardListPresenter get() {
    CardListPresenter instance = new CardListPresenter(shopActivitiesServiceProvider.b());
    membersInjector.a(instance);
    return instance;
  }

  public static hv.a_2<CardListPresenter> create(
      hu.a_2<CardListPresenter> membersInjector,
      hz.a_2<ShopActivitiesService> shopActivitiesServiceProvider) {
    return new CardListPresenter_Factory(membersInjector, shopActivitiesServiceProvider);
  }
}
