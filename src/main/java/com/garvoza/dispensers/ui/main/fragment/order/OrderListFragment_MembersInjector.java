/*
 * Dependency-injection member injector for the order list fragment. It first runs the injector for
 * the base fragment class, then fills the presenter field from its provider, asking the provider
 * afresh on every injection.
 */
package com.garvoza.dispensers.ui.main.fragment.order;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
    private final MembersInjector<DispensersBaseBindPresentFragment<OrderListPresenter>> supertypeInjector;
    private final Provider<OrderListPresenter> presenterProvider;

    public OrderListFragment_MembersInjector(MembersInjector<DispensersBaseBindPresentFragment<OrderListPresenter>> supertypeInjector, Provider<OrderListPresenter> presenterProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument is stored
        // and fails later, at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OrderListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class members are injected before this class's presenter field, following the
            // class hierarchy.
            this.supertypeInjector.injectMembers(instance);
            instance.mOrderListFragmentPresenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<OrderListFragment> create(MembersInjector<DispensersBaseBindPresentFragment<OrderListPresenter>> supertypeInjector, Provider<OrderListPresenter> presenterProvider) {
        return new OrderListFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
