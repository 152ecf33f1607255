/*
 * Fills the injectable fields of an existing H5Presenter for dagger. The parent injector handles
 * the CallbackHolder part first. Then the service field is set from the provider, replacing any
 * value the constructor stored.
 */
package com.garvoza.dispensers.ui.h5;

import com.garvoza.dispensers.rest.service.H5Service;

import dagger.MembersInjector;
import javax.inject.Provider;
import loading.presenter.CallbackHolder;

public final class H5PresenterMembersInjector implements MembersInjector<H5Presenter> {

    private final MembersInjector<CallbackHolder<H5View>> parentInjector;

    private final Provider<H5Service> serviceProvider;

    public H5PresenterMembersInjector(MembersInjector<CallbackHolder<H5View>> parentInjector, Provider<H5Service> serviceProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(H5Presenter instance) {
        // A null instance fails at once with a clear message instead of inside the parent
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.service = serviceProvider.get();
    }

    /**
     * Static entry point that does the same as the constructor but returns the MembersInjector
     * interface type.
     */
    public static MembersInjector<H5Presenter> create(MembersInjector<CallbackHolder<H5View>> parentInjector, Provider<H5Service> serviceProvider) {
        return new H5PresenterMembersInjector(parentInjector, serviceProvider);
    }
}
