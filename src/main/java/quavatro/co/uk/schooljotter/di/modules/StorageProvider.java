package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;

@SuppressWarnings("unchecked")
public final class StorageProvider implements Factory {
  private final ApplicationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideThreadExecutor();
  }

  public StorageProvider(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public ThreadExecutor provideThreadExecutor() {
    // Supplies the ThreadExecutor binding from provideThreadExecutor, asked again on each get(); a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadExecutor> create(ApplicationModule module) {
    return new StorageProvider(module);
  }
}
