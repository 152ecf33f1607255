/*
 * Fills the injectable members of a ReportDetailActivity for Dagger. First the supertype injector
 * fills the fields that the base activity declares, then the package-visible presenter field is
 * set from the provider. The constructor and create only store these two collaborators; the work
 * happens in injectMembers.
 */
package com.garvoza.dispensers.ui.report;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import report.presenter.ReportDetailPresenter;

public final class ReportDetailActivityMembersInjector implements MembersInjector<ReportDetailActivity> {
    private final MembersInjector<DispensersBaseBindPresentActivity<ReportDetailPresenter>> supertypeInjector;
    private final Provider<ReportDetailPresenter> presenterProvider;

    public ReportDetailActivityMembersInjector(MembersInjector<DispensersBaseBindPresentActivity<ReportDetailPresenter>> supertypeInjector,
                               Provider<ReportDetailPresenter> presenterProvider) {
        // These checks run only when JVM assertions are enabled; without assertions, a null is
        // stored as it is.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ReportDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The presenter comes from presenterProvider.get() on each call, so whether instances are
        // shared depends on that provider.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ReportDetailActivity> create(MembersInjector<DispensersBaseBindPresentActivity<ReportDetailPresenter>> supertypeInjector,
                                             Provider<ReportDetailPresenter> presenterProvider) {
        return new ReportDetailActivityMembersInjector(supertypeInjector, presenterProvider);
    }
}
