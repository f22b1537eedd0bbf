/*
 * Supplies a Class and Gson JsonDeserializer pair taken from
 * GsonModule.provideSectionResponseDeserializer, asking the module on every get() rather than
 * caching.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class TypeAdapterPairProvider implements Factory {
  private final GsonModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideSectionResponseDeserializer();
  }

  public TypeAdapterPairProvider(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public Pair<Class, com.google.gson.JsonDeserializer> provideSectionResponseDeserializer() {
    // A null pair makes Preconditions.checkNotNull throw NullPointerException with this message
    // instead of returning null to the injection site.
    return Preconditions.checkNotNull(module.provideSectionResponseDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pair<Class, com.google.gson.JsonDeserializer>> create(GsonModule module) {
    return new TypeAdapterPairProvider(module);
  }
}
