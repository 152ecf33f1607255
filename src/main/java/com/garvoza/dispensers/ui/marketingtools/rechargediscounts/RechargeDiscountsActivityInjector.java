/*
 * Dagger members injector for RechargeDiscountsActivity. It first runs the injector for the base
 * activity type, then assigns a presenter from the provider to the package-private presenter
 * field. The constructor only asserts that its arguments are non-null, which is checked only when
 * Java assertions are enabled. create is a static factory for the same constructor.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeDiscountsActivityInjector implements MembersInjector<RechargeDiscountsActivity> {
    private final Provider<RechargeDiscountsPresenter> presenterProvider;
    private final MembersInjector<DispensersBaseBindPresentActivity<RechargeDiscountsPresenter>> supertypeInjector;

    public RechargeDiscountsActivityInjector(MembersInjector<DispensersBaseBindPresentActivity<RechargeDiscountsPresenter>> supertypeInjector, Provider<RechargeDiscountsPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RechargeDiscountsActivity instance) {
        // A null activity fails at once with NullPointerException, before either injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<RechargeDiscountsActivity> create(MembersInjector<DispensersBaseBindPresentActivity<RechargeDiscountsPresenter>> supertypeInjector, Provider<RechargeDiscountsPresenter> presenterProvider) {
        return new RechargeDiscountsActivityInjector(supertypeInjector, presenterProvider);
    }
}
