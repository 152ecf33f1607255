/*
 * Fills an EditCardActivity's injected members in a fixed order: the base-class members first
 * through the supertype injector, then the presenter field from the provider.
 */
package com.garvoza.dispensers.ui.marketingtools.editcard;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCardActivity_MembersInjector implements MembersInjector<EditCardActivity> {
    private final MembersInjector<DispensersBaseBindPresentActivity<EditCardPresenter>> supertypeInjector;
    private final Provider<EditCardPresenter> presenterProvider;

    public EditCardActivity_MembersInjector(
            MembersInjector<DispensersBaseBindPresentActivity<EditCardPresenter>> supertypeInjector,
            Provider<EditCardPresenter> presenterProvider) {
        // These asserts only run when assertions are enabled; otherwise null providers are stored
        // as given.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EditCardActivity instance) {
        // A null instance fails right away instead of being silently skipped.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is queried on every injection, so the activity receives whatever it yields
        // at that time.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<EditCardActivity> create(
            MembersInjector<DispensersBaseBindPresentActivity<EditCardPresenter>> supertypeInjector,
            Provider<EditCardPresenter> presenterProvider) {
        return new EditCardActivity_MembersInjector(supertypeInjector,
                presenterProvider);
    }
}
