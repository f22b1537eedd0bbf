/*
 * Adapts MapModule.provideModel to a Factory. Each get() fetches a Context from its provider, asks
 * the module for a fresh MapViewModel and rejects a null result. It holds no cache, so any reuse
 * comes from the provider that wraps it.
 */
package quavatro.co.uk.schooljotter.maps.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel;

public final class MapModule_ProvideModelFactory implements Factory<MapViewModel> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  @Override
  public MapViewModel get() {
    return provideModel();
  }

  public MapModule_ProvideModelFactory(MapModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public MapViewModel provideModel() {
    // A null return from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideModel(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapViewModel> create(MapModule module, Provider<Context> contextProvider) {
    return new MapModule_ProvideModelFactory(module, contextProvider);
  }
}
