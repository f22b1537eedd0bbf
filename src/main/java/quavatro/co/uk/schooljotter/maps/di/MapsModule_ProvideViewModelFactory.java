/*
 * Adapts MapsModule.provideMapsAdapter to a Factory. Each get() obtains a MapListViewModelImpl
 * from its provider and hands it to the module, returning a new MapsAdapter built from it; nothing
 * is cached here.
 */
package quavatro.co.uk.schooljotter.maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.maps.ui.MapsAdapter;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapListViewModelImpl;

public final class MapsModule_ProvideViewModelFactory implements Factory<MapsAdapter> {
  private final MapsModule module;

  private final Provider<MapListViewModelImpl> viewModelProvider;

  @Override
  public MapsAdapter get() {
    return provideMapsAdapter();
  }

  public MapsModule_ProvideViewModelFactory(
      MapsModule module, Provider<MapListViewModelImpl> viewModelProvider) {
    assert module != null;
    this.module = module;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public MapsAdapter provideMapsAdapter() {
    // When the view model provider is memoized, every adapter made here shares that one view
    // model; a null adapter from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMapsAdapter(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapsAdapter> create(
      MapsModule module, Provider<MapListViewModelImpl> viewModelProvider) {
    return new MapsModule_ProvideViewModelFactory(module, viewModelProvider);
  }
}
