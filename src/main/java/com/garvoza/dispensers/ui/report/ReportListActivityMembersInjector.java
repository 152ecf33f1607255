/*
 * Injects a ReportListActivity. injectMembers first lets the supertype injector fill the fields of
 * DispensersBaseBindPresentActivity. It then stores a presenter from presenterProvider in the
 * activity's package-visible presenter field. The static create only wraps the constructor, which
 * keeps both collaborators for later calls.
 */
package com.garvoza.dispensers.ui.report;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import report.presenter.ReportListPresenter;

public final class ReportListActivityMembersInjector implements MembersInjector<ReportListActivity> {
    private final MembersInjector<DispensersBaseBindPresentActivity<ReportListPresenter>> supertypeInjector;
    private final Provider<ReportListPresenter> presenterProvider;

    public ReportListActivityMembersInjector(MembersInjector<DispensersBaseBindPresentActivity<ReportListPresenter>> supertypeInjector,
                               Provider<ReportListPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ReportListActivity instance) {
        // A null activity is rejected with NullPointerException before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Set after the base members; the activity uses it from initActivity onward.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ReportListActivity> create(MembersInjector<DispensersBaseBindPresentActivity<ReportListPresenter>> supertypeInjector,
                                             Provider<ReportListPresenter> presenterProvider) {
        return new ReportListActivityMembersInjector(supertypeInjector, presenterProvider);
    }
}
