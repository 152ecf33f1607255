/*
 * Builds MemberDetailPresenter instances. get constructs a presenter with a MemberService from
 * serviceProvider, then runs membersInjector on it, so every call returns a newly created
 * presenter. create only forwards to the constructor.
 */
package com.garvoza.dispensers.ui.members.detail;

import com.garvoza.dispensers.rest.service.MemberService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberDetailPresenter_Factory
        implements Factory<MemberDetailPresenter>
{
    private final MembersInjector<MemberDetailPresenter> membersInjector;
    private final Provider<MemberService> serviceProvider;

    public MemberDetailPresenter_Factory(MembersInjector<MemberDetailPresenter> membersInjector, Provider<MemberService> serviceProvider)
    {
        assert (membersInjector != null);
        this.membersInjector = membersInjector;

        assert (serviceProvider != null);
        this.serviceProvider = serviceProvider;
    }

    @Override
    public MemberDetailPresenter get()
    {
        // Constructor injection happens first, because the presenter needs its service to exist at
        // all.
        MemberDetailPresenter instance = new MemberDetailPresenter(this.serviceProvider.get());
        // Field and method injection runs after construction, on the finished object.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MemberDetailPresenter> create(MembersInjector<MemberDetailPresenter> membersInjector, Provider<MemberService> serviceProvider)
    {
        return new MemberDetailPresenter_Factory(membersInjector, serviceProvider);
    }
}
