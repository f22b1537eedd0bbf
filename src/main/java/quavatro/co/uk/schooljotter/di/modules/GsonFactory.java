/*
 * Assembles a Gson: it holds a GsonModule plus providers for three sets of class-keyed pairs
 * (serializers, deserializers, type adapters) and one TypeAdapterFactory, and on each get() pulls
 * all four values and passes them to GsonModule.createGson. The sets are fetched fresh per call,
 * so a Gson built later reflects whatever the providers contain at that moment.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  /**
   * Each pair's first element is the Class and its second the JsonSerializer that createGson
   * registers for it.
   */
  private final Provider<Set<Pair<Class, com.google.gson.JsonSerializer>>> serializersProvider;

  private final Provider<Set<Pair<Class, com.google.gson.JsonDeserializer>>> deserializersProvider;

  private final Provider<Set<Pair<Class, com.google.gson.TypeAdapter>>> adapterPairsProvider;

  /**
   * A single factory, registered by createGson after all the class-keyed pairs.
   */
  private final Provider<com.google.gson.TypeAdapterFactory> typeAdapterFactoryProvider;

  public GsonFactory(
      GsonModule module,
      Provider<Set<Pair<Class, com.google.gson.JsonSerializer>>> serializersProvider,
      Provider<Set<Pair<Class, com.google.gson.JsonDeserializer>>> deserializersProvider,
      Provider<Set<Pair<Class, com.google.gson.TypeAdapter>>> adapterPairsProvider,
      Provider<com.google.gson.TypeAdapterFactory> typeAdapterFactoryProvider) {
    assert module != null;
    this.module = module;
    assert serializersProvider != null;
    this.serializersProvider = serializersProvider;
    assert deserializersProvider != null;
    this.deserializersProvider = deserializersProvider;
    assert adapterPairsProvider != null;
    this.adapterPairsProvider = adapterPairsProvider;
    assert typeAdapterFactoryProvider != null;
    this.typeAdapterFactoryProvider = typeAdapterFactoryProvider;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public Gson provideGson() {
    // The four providers are called left to right before createGson runs; a null Gson becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createGson(serializersProvider.get(), deserializersProvider.get(), adapterPairsProvider.get(), typeAdapterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      GsonModule module,
      Provider<Set<Pair<Class, com.google.gson.JsonSerializer>>> serializersProvider,
      Provider<Set<Pair<Class, com.google.gson.JsonDeserializer>>> deserializersProvider,
      Provider<Set<Pair<Class, com.google.gson.TypeAdapter>>> adapterPairsProvider,
      Provider<com.google.gson.TypeAdapterFactory> typeAdapterFactoryProvider) {
    return new GsonFactory(
        module, serializersProvider, deserializersProvider, adapterPairsProvider, typeAdapterFactoryProvider);
  }
}
