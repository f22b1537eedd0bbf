/*
 * Supplies a Gson TypeAdapterFactory by calling the static GsonModule.provideTypeAdapterFactory,
 * the kind of factory GsonModule.createGson registers after all class-keyed handlers.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonTypeAdapterFactory implements Factory<com.google.gson.TypeAdapterFactory> {
  /**
   * The class holds no state, so create() always returns this one shared instance; each get()
   * still calls provideTypeAdapterFactory anew.
   */
  private static final SingletonTypeAdapterFactory INSTANCE = new SingletonTypeAdapterFactory();

  @Override
  public com.google.gson.TypeAdapterFactory get() {
    return provideTypeAdapterFactory();
  }

  public com.google.gson.TypeAdapterFactory provideTypeAdapterFactory() {
    return Preconditions.checkNotNull(GsonModule.provideTypeAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.google.gson.TypeAdapterFactory> create() {
    return INSTANCE;
  }
}
