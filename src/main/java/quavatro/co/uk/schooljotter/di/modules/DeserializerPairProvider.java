/*
 * Supplies a pair of a Class and a Gson JsonSerializer, taken from
 * GsonModule.provideSectionsResponseSerializer, each time get() is called.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DeserializerPairProvider implements Factory {
  private final GsonModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideSectionsResponseSerializer();
  }

  public DeserializerPairProvider(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public Pair<Class, com.google.gson.JsonSerializer> provideSectionsResponseSerializer() {
    // The module is asked anew on every call, and a null pair throws NullPointerException instead
    // of being returned.
    return Preconditions.checkNotNull(module.provideSectionsResponseSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pair<Class, com.google.gson.JsonSerializer>> create(GsonModule module) {
    return new DeserializerPairProvider(module);
  }
}
