/*
 * Fills a MapFragment's view model through the shared fragment injection helper and sets its
 * package-private adapter field directly from a second provider.
 */
package quavatro.co.uk.schooljotter.maps.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapListViewModel;

public final class MapFragmentMembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapListViewModel> viewModelProvider;
  private final Provider<MapsAdapter> adapterProvider;

  public MapFragmentMembersInjector(
      Provider<MapListViewModel> viewModelProvider,
      Provider<MapsAdapter> adapterProvider) {
    // Checked only when assertions are enabled.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapListViewModel> viewModelProvider,
      Provider<MapsAdapter> adapterProvider) {
    return new MapFragmentMembersInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Rejects a null fragment with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    // Each injection asks the provider again, so whether the fragment gets a new adapter depends
    // on that provider.
    instance.adapter = adapterProvider.get();
  }
}
