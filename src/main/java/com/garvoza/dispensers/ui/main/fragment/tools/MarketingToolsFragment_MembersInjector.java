/*
 * Fills in MarketingToolsFragment's dependencies. The parent injector runs first, then mPresenter
 * is taken from its provider. A null instance throws NullPointerException. The assert checks in
 * the constructor run only when assertions are enabled, so in a normal run a null argument is
 * stored as it is and fails later, when injectMembers uses it.
 */
package com.garvoza.dispensers.ui.main.fragment.tools;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MarketingToolsFragment_MembersInjector implements MembersInjector<MarketingToolsFragment> {
    private final MembersInjector<DispensersBaseBindPresentFragment<MarketingToolsPresenter>> parentInjector;
    private final Provider<MarketingToolsPresenter> presenterProvider;

    public MarketingToolsFragment_MembersInjector(
            MembersInjector<DispensersBaseBindPresentFragment<MarketingToolsPresenter>> parentInjector,
            Provider<MarketingToolsPresenter> presenterProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MarketingToolsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        // Each injection asks the provider again, so the provider's scope decides whether
        // fragments share a presenter.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MarketingToolsFragment> create(
            MembersInjector<DispensersBaseBindPresentFragment<MarketingToolsPresenter>> parentInjector,
            Provider<MarketingToolsPresenter> presenterProvider) {
        return new MarketingToolsFragment_MembersInjector(parentInjector, presenterProvider);
    }
}
