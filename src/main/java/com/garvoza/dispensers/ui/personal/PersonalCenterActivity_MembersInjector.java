/*
 * Dagger members injector for PersonalCenterActivity. It first runs the base activity's injector
 * on the instance, then sets the presenter field from its provider. create is the static way to
 * build one.
 */
package com.garvoza.dispensers.ui.personal;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonalCenterActivity_MembersInjector implements MembersInjector<PersonalCenterActivity> {
    private final MembersInjector<DispensersBaseBindPresentActivity<PersonalCenterPresenter>> membersInjector;
    private final Provider<PersonalCenterPresenter> presenterProvider;

    public PersonalCenterActivity_MembersInjector(
            MembersInjector<DispensersBaseBindPresentActivity<PersonalCenterPresenter>>
                    membersInjector,
            Provider<PersonalCenterPresenter> presenterProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null is
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PersonalCenterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // Each injection makes a new get() call; whether that returns a fresh presenter depends on
        // how the provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<PersonalCenterActivity> create(
            MembersInjector<DispensersBaseBindPresentActivity<PersonalCenterPresenter>>
                    membersInjector,
            Provider<PersonalCenterPresenter> presenterProvider) {
        return new PersonalCenterActivity_MembersInjector(membersInjector, presenterProvider);
    }
}
