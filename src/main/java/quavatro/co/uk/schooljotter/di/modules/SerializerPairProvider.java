/*
 * Supplies a pair of a Class and a Gson JsonSerializer from
 * GsonModule.provideNavigationItemSerializer each time get() is called, with create() wrapping the
 * given module in a new factory.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SerializerPairProvider implements Factory {
  private final GsonModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideSerializerPair();
  }

  public SerializerPairProvider(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public Pair<Class, com.google.gson.JsonSerializer> provideSerializerPair() {
    // The module is asked again on every call, and a null pair throws NullPointerException rather
    // than being returned.
    return Preconditions.checkNotNull(module.provideNavigationItemSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pair<Class, com.google.gson.JsonSerializer>> create(GsonModule module) {
    return new SerializerPairProvider(module);
  }
}
