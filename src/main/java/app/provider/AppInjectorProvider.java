/*
 * Lets code holding the Application reach its AppInjector.
 */
package app.provider;

import app.di.AppInjector;

/**
 * 由Application实现, 提供APP依赖注入器
 */
public interface AppInjectorProvider {

    AppInjector getAppInjector();
}
