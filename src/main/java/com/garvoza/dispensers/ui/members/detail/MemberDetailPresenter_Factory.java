package com.garvoza.dispensers.ui.members.detail;

import com.garvoza.dispensers.rest.service.MemberService;

/**
 * Builds a presenter from the provided service.
 */
public final class MemberDetailPresenter_Factory
        implements hv.a_2<MemberDetailPresenter>
{
    private final hu.a_2<MemberDetailPresenter> membersInjector;
    private final hz.a_2<MemberService> serviceProvider;

    public MemberDetailPresenter_Factory(hu.a_2<MemberDetailPresenter> membersInjector, hz.a_2<MemberService> serviceProvider)
    {
        assert (membersInjector != null);
        this.membersInjector = membersInjector;

        assert (serviceProvider != null);
        this.serviceProvider = serviceProvider;
    }

    @Override
    public MemberDetailPresenter b()
    {
        // The presenter is built with the provided service, and its members are injected before it
        // is returned.
        MemberDetailPresenter instance = new MemberDetailPresenter(this.serviceProvider.b());
        this.membersInjector.a(instance);
        return instance;
    }

    public static hv.a_2<MemberDetailPresenter> create(hu.a_2<MemberDetailPresenter> membersInjector, hz.a_2<MemberService> serviceProvider)
    {
        return new MemberDetailPresenter_Factory(membersInjector, serviceProvider);
    }
}
