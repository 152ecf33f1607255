/*
 * Factory that builds order list presenters for dependency injection. Each get call constructs a
 * new presenter with a service taken from the provider and then runs the member injector on it, so
 * no instance is cached.
 */
package com.garvoza.dispensers.ui.main.fragment.order;

import com.garvoza.dispensers.rest.service.OrderListService;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory {
    private final MembersInjector<OrderListPresenter> membersInjector;

    private final Provider<OrderListService> serviceProvider;

    public OrderListPresenter_Factory(MembersInjector<OrderListPresenter> membersInjector, Provider<OrderListService> serviceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        // Returns a fresh presenter on each call; because the Factory type is raw, the result is a
        // plain Object.
        return newPresenter();
    }

    public OrderListPresenter newPresenter() {
        OrderListPresenter presenter = new OrderListPresenter(serviceProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<OrderListPresenter> create(MembersInjector<OrderListPresenter> membersInjector, Provider<OrderListService> serviceProvider) {
        return new OrderListPresenter_Factory(membersInjector, serviceProvider);
    }
}
