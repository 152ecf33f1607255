/*
 * Builds ScanPresenter instances for Dagger. Each get call constructs a new presenter with the
 * no-argument constructor and runs the members injector on it before returning it, so every caller
 * receives a separate, injected object.
 */
package com.garvoza.dispensers.ui.scan;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
    private final MembersInjector<ScanPresenter> presenterInjector;

    public ScanPresenter_Factory(MembersInjector<ScanPresenter> presenterInjector) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
    }

    @Override
    public ScanPresenter get() {
        ScanPresenter instance = new ScanPresenter();
        // Injection runs before the instance is returned, so callers of get never receive a
        // presenter whose members are still unfilled.
        presenterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ScanPresenter> create(MembersInjector<ScanPresenter> presenterInjector) {
        return new ScanPresenter_Factory(presenterInjector);
    }
}
