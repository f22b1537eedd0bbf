/*
 * Supplies the Resources from ApplicationModule.provideResources on each get(); the result can
 * feed the Resources provider that ResourceUtilityProvider takes.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesProvider implements Factory {
  private final ApplicationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideResources();
  }

  public ResourcesProvider(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public Resources provideResources() {
    // Nothing is cached: every call reaches the module, and a null Resources throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(ApplicationModule module) {
    return new ResourcesProvider(module);
  }
}
