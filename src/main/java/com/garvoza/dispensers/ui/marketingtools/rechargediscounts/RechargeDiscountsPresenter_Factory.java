/*
 * Dagger factory for RechargeDiscountsPresenter. get constructs a new presenter with a service
 * from the provider, then runs the members injector on it, so each call yields a separate instance
 * whose injected members are set after the constructor. The constructor asserts that both
 * dependencies are non-null, checked only with assertions enabled, and create exposes it as a
 * static factory method.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import com.garvoza.dispensers.rest.service.RechargeDiscountsService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeDiscountsPresenter_Factory implements Factory<RechargeDiscountsPresenter> {
    private final MembersInjector<RechargeDiscountsPresenter> presenterInjector;
    private final Provider<RechargeDiscountsService> serviceProvider;

    public RechargeDiscountsPresenter_Factory(MembersInjector<RechargeDiscountsPresenter> presenterInjector,
                                              Provider<RechargeDiscountsService> serviceProvider) {

        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;

        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public RechargeDiscountsPresenter get() {
        RechargeDiscountsPresenter instance = new RechargeDiscountsPresenter(this.serviceProvider.get());
        this.presenterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RechargeDiscountsPresenter> create(MembersInjector<RechargeDiscountsPresenter> presenterInjector, Provider<RechargeDiscountsService> serviceProvider) {
        return new RechargeDiscountsPresenter_Factory(presenterInjector, serviceProvider);
    }
}
