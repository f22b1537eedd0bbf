/*
 * Wraps MainActivityModule.provideDataStore as a Provider that needs no inputs. Each get() asks
 * the module again and rejects a null serializer with a NullPointerException.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.general.data.DataSerializer;

public final class ProvideDataStoreFactory implements Factory<DataSerializer> {
  private final MainActivityModule module;

  public ProvideDataStoreFactory(MainActivityModule module) {
    // Only checked with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DataSerializer get() {
    return Preconditions.checkNotNull(
        module.provideDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataSerializer> create(MainActivityModule module) {
    return new ProvideDataStoreFactory(module);
  }
}
