/*
 * Builds EditCardPresenter instances: get constructs one with a service from serviceProvider, then
 * runs the members injector on it before returning it, so injected fields are set before first
 * use.
 */
package com.garvoza.dispensers.ui.marketingtools.editcard;

import com.garvoza.dispensers.rest.service.ShopActivitiesService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCardPresenter_Factory implements Factory<EditCardPresenter> {
    private final MembersInjector<EditCardPresenter> membersInjector;
    private final Provider<ShopActivitiesService> serviceProvider;

    public EditCardPresenter_Factory(
            MembersInjector<EditCardPresenter> membersInjector,
            Provider<ShopActivitiesService> serviceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public EditCardPresenter get() {
        // serviceProvider is queried on every get, so each presenter receives whatever that
        // provider yields at the time.
        EditCardPresenter instance = new EditCardPresenter(serviceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<EditCardPresenter> create(
            MembersInjector<EditCardPresenter> membersInjector,
            Provider<ShopActivitiesService> serviceProvider) {
        // Same as the constructor, including its null assertions.
        return new EditCardPresenter_Factory(membersInjector, serviceProvider);
    }
}
