package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerProvider implements Factory {
  private final ApplicationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideAppVersion();
  }

  public IntegerProvider(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public Integer provideAppVersion() {
    // module.provideAppVersion is called on each get(); a null Integer throws here, so code receiving it
    // from this provider never unboxes a null.
    return Preconditions.checkNotNull(module.provideAppVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ApplicationModule module) {
    return new IntegerProvider(module);
  }
}
