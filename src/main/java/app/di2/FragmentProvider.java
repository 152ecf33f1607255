/*
 * Supplies the Fragment held by FragmentModule to dependency injection. get delegates to
 * provideFragment, which asks the module on every call. If the module returns null, it throws
 * NullPointerException instead of passing null on.
 */
package app.di2;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;

public final class FragmentProvider implements Factory {

    private final FragmentModule module;

    public FragmentProvider(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideFragment();
    }

    public Fragment provideFragment() {
        Fragment provideFragment = module.getFragment();
        if (provideFragment == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideFragment;
    }

    public static Factory<Fragment> create(FragmentModule module) {
        return new FragmentProvider(module);
    }
}
