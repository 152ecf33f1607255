/*
 * Fills the injected fields of MemberDetailActivity. injectMembers first runs the injector for the
 * DispensersBaseBindPresentActivity superclass, then sets mPresenter from the presenter provider.
 * create is a static factory that just forwards to the constructor.
 */
package com.garvoza.dispensers.ui.members.detail;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberDetailActivity_MembersInjector
        implements MembersInjector<MemberDetailActivity>
{
    private final MembersInjector<DispensersBaseBindPresentActivity<MemberDetailPresenter>> baseInjector;
    private final Provider<MemberDetailPresenter> presenterProvider;

    public MemberDetailActivity_MembersInjector(MembersInjector<DispensersBaseBindPresentActivity<MemberDetailPresenter>> uiBaseInjector, Provider<MemberDetailPresenter> presenterProvider)
    {
        // Java assertions run only when enabled, so with them off a null argument is stored as is.
        assert (uiBaseInjector != null);
        this.baseInjector = uiBaseInjector;

        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MemberDetailActivity instance)
    {
        // Rejects a null activity up front with a clear message rather than failing inside the
        // base injector.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // Superclass fields are filled before this class's own field.
        this.baseInjector.injectMembers(instance);

        // Calls the provider on every injection; whether that yields a new presenter or a shared
        // one depends on the provider passed in.
        instance.mPresenter = this.presenterProvider.get();
    }

    public static MembersInjector<MemberDetailActivity> create(MembersInjector<DispensersBaseBindPresentActivity<MemberDetailPresenter>> uiBaseInjector, Provider<MemberDetailPresenter> presenterProvider)
    {
        return new MemberDetailActivity_MembersInjector(uiBaseInjector, presenterProvider);
    }
}
