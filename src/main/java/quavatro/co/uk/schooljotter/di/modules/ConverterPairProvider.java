/*
 * Supplies a pair of a Class and a Gson JsonDeserializer, taken from
 * GsonModule.provideNavigationItemDeserializer, each time get() is called.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ConverterPairProvider implements Factory {
  private final GsonModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideNavigationItemDeserializer();
  }

  public ConverterPairProvider(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public Pair<Class, com.google.gson.JsonDeserializer> provideNavigationItemDeserializer() {
    // A null pair is turned into a NullPointerException here, so an injection site never receives
    // a missing deserializer pair.
    return Preconditions.checkNotNull(module.provideNavigationItemDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pair<Class, com.google.gson.JsonDeserializer>> create(GsonModule module) {
    return new ConverterPairProvider(module);
  }
}
