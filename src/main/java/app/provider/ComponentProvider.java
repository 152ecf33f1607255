/*
 * Hands out the ActivityInjector so callers need not know which object owns it.
 */
package app.provider;

import app.di.ActivityInjector;

/**
 * APP依赖注入提供者
 */
public interface ComponentProvider {

    ActivityInjector getActivityInjector();
}
