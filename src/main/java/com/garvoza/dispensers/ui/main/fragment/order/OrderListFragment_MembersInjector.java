package com.garvoza.dispensers.ui.main.fragment.order;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import injection.TargetInjector;
import provision.InstanceProvider;

public final class OrderListFragment_MembersInjector implements TargetInjector<OrderListFragment> {
    private final TargetInjector<DispensersBaseBindPresentFragment<OrderListPresenter>> supertypeInjector;
    private final InstanceProvider<OrderListPresenter> presenterProvider;

    public OrderListFragment_MembersInjector(TargetInjector<DispensersBaseBindPresentFragment<OrderListPresenter>> supertypeInjector, InstanceProvider<OrderListPresenter> presenterProvider) {
        // These asserts are skipped unless assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void inject(OrderListFragment instance) {
        // Throws on null even when assertions are off.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected before this class's presenter. That field must stay
            // package-visible so this injector can assign it.
            this.supertypeInjector.inject(instance);
            instance.mOrderListFragmentPresenter = this.presenterProvider.get();
        }
    }

    public static TargetInjector<OrderListFragment> create(TargetInjector<DispensersBaseBindPresentFragment<OrderListPresenter>> supertypeInjector, InstanceProvider<OrderListPresenter> presenterProvider) {
        return new OrderListFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
