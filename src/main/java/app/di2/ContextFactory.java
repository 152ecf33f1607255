/*
 * Hands out the Context stored in ShopServiceModule. get takes no other dependency and throws a
 * NullPointerException when the module was built with a null Context, so a missing Context fails
 * at injection rather than at first use.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class ContextFactory implements Factory<Context> {
  private final ShopServiceModule module;

  public ContextFactory(ShopServiceModule module) {
    assert module != null;
    this.module = module;
  }

  public Context get() {
    Context provided = module.getContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ShopServiceModule module) {
    return new ContextFactory(module);
  }
}
