/*
 * Exposes ApplicationModule's PostExecutionThread as a Dagger Factory, with get() delegating to
 * providePostExecutionThread and create() returning a new provider around the given module.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;

public final class GeneralHelperProvider implements Factory {
  private final ApplicationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return providePostExecutionThread();
  }

  public GeneralHelperProvider(ApplicationModule module) {
    // The assert guards the module only when assertions are enabled; with them off a null module
    // is stored and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public PostExecutionThread providePostExecutionThread() {
    // Supplies the PostExecutionThread binding from ApplicationModule.providePostExecutionThread,
    // asked again on every get(); a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePostExecutionThread(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module) {
    return new GeneralHelperProvider(module);
  }
}
