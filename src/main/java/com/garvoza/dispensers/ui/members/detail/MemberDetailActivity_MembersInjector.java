package com.garvoza.dispensers.ui.members.detail;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

/**
 * Fills in the activity's injected members.
 */
public final class MemberDetailActivity_MembersInjector
        implements hu.a_2<MemberDetailActivity>
{
    private final hu.a_2<DispensersBaseBindPresentActivity<MemberDetailPresenter>> baseInjector;
    private final hz.a_2<MemberDetailPresenter> presenterProvider;

    public MemberDetailActivity_MembersInjector(hu.a_2<DispensersBaseBindPresentActivity<MemberDetailPresenter>> uiBaseInjector, hz.a_2<MemberDetailPresenter> presenterProvider)
    {
        // assert checks run only when assertions are enabled.
        assert (uiBaseInjector != null);
        this.baseInjector = uiBaseInjector;

        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(MemberDetailActivity instance)
    {
        // A null activity fails with NullPointerException before anything is injected.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // The base class members are injected first, then the presenter from the provider.
        this.baseInjector.a(instance);

        instance.mPresenter = this.presenterProvider.b();
    }

    public static hu.a_2<MemberDetailActivity> create(hu.a_2<DispensersBaseBindPresentActivity<MemberDetailPresenter>> uiBaseInjector, hz.a_2<MemberDetailPresenter> presenterProvider)
    {
        return new MemberDetailActivity_MembersInjector(uiBaseInjector, presenterProvider);
    }
}
