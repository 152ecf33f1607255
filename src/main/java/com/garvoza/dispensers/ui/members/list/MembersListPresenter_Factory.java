/*
 * Builds MembersListPresenter instances: each get() constructs a new presenter with a
 * MemberService from the provider, then runs the members injector on it before returning it.
 */
package com.garvoza.dispensers.ui.members.list;

import com.garvoza.dispensers.rest.service.MemberService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates {@link MembersListPresenter}s and injects their members.
 */
public final class MembersListPresenter_Factory implements Factory<MembersListPresenter> {
    @Override
    public MembersListPresenter get() {
        return createPresenter();
    }

    private final MembersInjector<MembersListPresenter> presenterMembersInjector;
    private final Provider<MemberService> memberServiceProvider;

    public MembersListPresenter_Factory(
            MembersInjector<MembersListPresenter> presenterMembersInjector,
            Provider<MemberService> memberServiceProvider) {
        // These null checks are assertions and take effect only when assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert memberServiceProvider != null;
        this.memberServiceProvider = memberServiceProvider;
    }

    public MembersListPresenter createPresenter() {
        MembersListPresenter presenter = new MembersListPresenter(memberServiceProvider.get());
        // The presenter is returned only after the members injector has run on it, so callers
        // receive it fully injected.
        presenterMembersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<MembersListPresenter> create(
            MembersInjector<MembersListPresenter> presenterMembersInjector,
            Provider<MemberService> memberServiceProvider) {
        return new MembersListPresenter_Factory(presenterMembersInjector, memberServiceProvider);
    }
}
