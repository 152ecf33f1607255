package com.garvoza.dispensers.ui.main.fragment.tools;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

public final class MarketingToolsFragment_MembersInjector implements hu.a_2<MarketingToolsFragment> {
    private final hu.a_2<DispensersBaseBindPresentFragment<MarketingToolsPresenter>> parentInjector;
    private final hz.a_2<MarketingToolsPresenter> presenterProvider;

    public MarketingToolsFragment_MembersInjector(
            hu.a_2<DispensersBaseBindPresentFragment<MarketingToolsPresenter>> parentInjector,
            hz.a_2<MarketingToolsPresenter> presenterProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The parent injector fills the base class members first, then the presenter comes from the
     * provider. A null instance throws NullPointerException. The constructor asserts only run when
     * assertions are enabled.
     */
    @Override
    public void a(MarketingToolsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.a(instance);
        instance.mPresenter = presenterProvider.b();
    }

    public static hu.a_2<MarketingToolsFragment> create(
            hu.a_2<DispensersBaseBindPresentFragment<MarketingToolsPresenter>> parentInjector,
            hz.a_2<MarketingToolsPresenter> presenterProvider) {
        return new MarketingToolsFragment_MembersInjector(parentInjector, presenterProvider);
    }
}
