/*
 * Builds H5Presenter instances for dagger. get constructs one with a service from the provider,
 * then runs the members injector on it, which sets the fields again, including the service.
 */
package com.garvoza.dispensers.ui.h5;

import com.garvoza.dispensers.rest.service.H5Service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class H5PresenterFactory implements Factory<H5Presenter> {

    private final MembersInjector<H5Presenter> presenterInjector;

    private final Provider<H5Service> serviceProvider;

    /**
     * Both arguments must be non-null; the asserts check this only when assertions are enabled.
     */
    public H5PresenterFactory(MembersInjector<H5Presenter> presenterInjector, Provider<H5Service> serviceProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public H5Presenter get() {
        H5Presenter presenter = new H5Presenter(serviceProvider.get());
        presenterInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static entry point that does the same as the constructor but returns the Factory interface
     * type.
     */
    public static Factory<H5Presenter> create(MembersInjector<H5Presenter> presenterInjector, Provider<H5Service> serviceProvider) {
        return new H5PresenterFactory(presenterInjector, serviceProvider);
    }
}
