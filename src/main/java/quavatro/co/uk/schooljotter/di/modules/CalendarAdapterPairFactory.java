/*
 * Supplies the pair mapping the Event class to an EventTypeAdapter, built by
 * GsonModule.provideCalendarAdapter on the held module; it is the kind of pair
 * GsonModule.createGson registers from its type-adapter set.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarAdapterPairFactory implements Factory<Pair<Class, com.google.gson.TypeAdapter>> {
  private final GsonModule module;

  public CalendarAdapterPairFactory(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Pair<Class, com.google.gson.TypeAdapter> get() {
    return provideCalendarAdapterPair();
  }

  public Pair<Class, com.google.gson.TypeAdapter> provideCalendarAdapterPair() {
    // Each get() builds a new pair and a new adapter instance.
    return Preconditions.checkNotNull(module.provideCalendarAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pair<Class, com.google.gson.TypeAdapter>> create(GsonModule module) {
    return new CalendarAdapterPairFactory(module);
  }
}
