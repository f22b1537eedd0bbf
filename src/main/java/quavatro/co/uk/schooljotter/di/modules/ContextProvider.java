/*
 * Supplies the Context from ApplicationModule.provideAppContext through the raw get(), asking the
 * module again on every call.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory {
  private final ApplicationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideContext();
  }

  public ContextProvider(ApplicationModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public Context provideContext() {
    return Preconditions.checkNotNull(module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ContextProvider(module);
  }
}
