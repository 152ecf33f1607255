package com.garvoza.dispensers.ui.main.fragment.order;

import com.garvoza.dispensers.rest.service.OrderListService;

import factory.InstanceFactory;
import injection.TargetInjector;
import provision.InstanceProvider;

public final class OrderListPresenter_Factory implements InstanceFactory {
    private final TargetInjector<OrderListPresenter> membersInjector;

    private final InstanceProvider<OrderListService> serviceProvider;

    public OrderListPresenter_Factory(TargetInjector<OrderListPresenter> membersInjector, InstanceProvider<OrderListService> serviceProvider) {
        // These asserts run only with assertions enabled. Otherwise null providers pass silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        return newPresenter();
    }

    /**
     * Constructor injection runs first, then field injection, so fields are set only after the
     * constructor. Each call builds a new presenter.
     */
    public OrderListPresenter newPresenter() {
        OrderListPresenter presenter = new OrderListPresenter(serviceProvider.get());
        membersInjector.inject(presenter);
        return presenter;
    }

    public static InstanceFactory<OrderListPresenter> create(TargetInjector<OrderListPresenter> membersInjector, InstanceProvider<OrderListService> serviceProvider) {
        return new OrderListPresenter_Factory(membersInjector, serviceProvider);
    }
}
