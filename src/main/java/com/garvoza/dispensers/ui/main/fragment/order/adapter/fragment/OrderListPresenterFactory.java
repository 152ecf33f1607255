/*
 * Builds a new OrderListPresenter on each get call. The service from the provider goes to the
 * constructor, and the members injector then fills that instance's injected members before it is
 * returned.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment;

import com.garvoza.dispensers.rest.service.OrderListService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> membersInjector;

  private final Provider<OrderListService> orderListServiceProvider;

  public OrderListPresenterFactory(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<OrderListService> orderListServiceProvider) {
    // These null checks run only when JVM assertions are enabled. Without them, a null provider
    // fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert orderListServiceProvider != null;
    this.orderListServiceProvider = orderListServiceProvider;
  }

  @Override
  public OrderListPresenter get() {
    OrderListPresenter instance = new OrderListPresenter(orderListServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<OrderListService> orderListServiceProvider) {
    return new OrderListPresenterFactory(membersInjector, orderListServiceProvider);
  }
}
