/*
 * Fills a MembersListActivity's injected fields: the base activity's injector runs first, then the
 * presenter field is set from the provider.
 */
package com.garvoza.dispensers.ui.members.list;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersListActivity_MembersInjector implements MembersInjector<MembersListActivity> {
    private final MembersInjector<DispensersBaseBindPresentActivity<MembersListPresenter>> baseMembersInjector;
    private final Provider<MembersListPresenter> presenterProvider;

    public MembersListActivity_MembersInjector(MembersInjector<DispensersBaseBindPresentActivity<MembersListPresenter>> baseMembersInjector, Provider<MembersListPresenter> presenterProvider) {
        // These null checks are assertions, so they only take effect when assertions are enabled.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MembersListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Base members are injected before the presenter; each call asks the provider, so whether
        // instances are shared depends on that provider.
        baseMembersInjector.injectMembers(instance);
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<MembersListActivity> create(MembersInjector<DispensersBaseBindPresentActivity<MembersListPresenter>> baseMembersInjector, Provider<MembersListPresenter> presenterProvider) {
        return new MembersListActivity_MembersInjector(baseMembersInjector, presenterProvider);
    }
}
