package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory {
  private final ApplicationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideDeviceUuid();
  }

  public StringProvider(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public String provideDeviceUuid() {
    // The device UUID is read from the module on each get(); a null UUID throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(module.provideDeviceUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new StringProvider(module);
  }
}
