/*
 * Dagger members injector for the map list view model, holding one provider per injected field.
 * injectMembers fills the three fields declared by the common network list base class through that
 * class's own injector helpers, then sets mapsService directly. MapListViewModelFactory calls it
 * on each instance right after construction.
 */
package quavatro.co.uk.schooljotter.maps.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.maps.services.MapsService;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class MapListViewModelMembersInjector
    implements MembersInjector<MapListViewModelImpl> {
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private final Provider<LastIdStore> lastIdStoreProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<MapsService> mapsServiceProvider;

  public MapListViewModelMembersInjector(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<MapsService> mapsServiceProvider) {
    // These checks only run when the JVM has assertions enabled.
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert mapsServiceProvider != null;
    this.mapsServiceProvider = mapsServiceProvider;
  }

  @Override
  public void injectMembers(MapListViewModelImpl instance) {
    // Fails at once with a clear message instead of throwing later inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then the subclass's own field.
    CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(
        instance, loaderItemViewModelProvider);
    CommonNetworkListViewModel_MembersInjector.injectLastIdStore(
        instance, lastIdStoreProvider);
    CommonNetworkListViewModel_MembersInjector.injectMessenger(
        instance, messengerProvider);
    // A direct field write works because mapsService is package-private and this class is in the
    // same package. Each call takes a value from the provider, and that provider's scope decides
    // whether instances are shared.
    instance.mapsService = mapsServiceProvider.get();
  }

  /**
   * Static entry point for wiring; it only forwards the four providers to the constructor.
   */
  public static MembersInjector<MapListViewModelImpl> create(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<MapsService> mapsServiceProvider) {
    return new MapListViewModelMembersInjector(
        loaderItemViewModelProvider,
        lastIdStoreProvider,
        messengerProvider,
        mapsServiceProvider);
  }
}
