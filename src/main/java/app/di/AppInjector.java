/*
 * Top-level injector: fills DispensersApplication and builds an ActivityInjector from a
 * ShopServiceModule.
 */
package app.di;

import app.di2.ShopServiceModule;

import com.garvoza.dispensers.app.DispensersApplication;

/**
 * APP依赖注入器
 */
public interface AppInjector {

    ActivityInjector createActivityInjector(ShopServiceModule serviceModule);

    void inject(DispensersApplication application);
}
