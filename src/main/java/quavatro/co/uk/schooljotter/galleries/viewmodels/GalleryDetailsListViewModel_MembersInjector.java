/*
 * Sets the injected fields of a GalleryDetailsListViewModel. First come the loader item view
 * model, last id store and messenger, set through CommonNetworkListViewModel_MembersInjector's
 * helpers. Then comes the gallery details service the subclass declares. Providers are stored once
 * and asked on every injectMembers call. GalleryDetailsListViewModel_Factory applies this to each
 * new view model.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import dagger.MembersInjector;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.galleries.services.GalleryDetailsService;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class GalleryDetailsListViewModel_MembersInjector
    implements MembersInjector<GalleryDetailsListViewModel> {
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private final Provider<LastIdStore> lastIdStoreProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<GalleryDetailsService> galleryDetailsServiceProvider;

  public GalleryDetailsListViewModel_MembersInjector(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<GalleryDetailsService> galleryDetailsServiceProvider) {
    // Provider nulls are checked only by assert; injectMembers assumes every provider is set.
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert galleryDetailsServiceProvider != null;
    this.galleryDetailsServiceProvider = galleryDetailsServiceProvider;
  }

  public static MembersInjector<GalleryDetailsListViewModel> create(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<GalleryDetailsService> galleryDetailsServiceProvider) {
    return new GalleryDetailsListViewModel_MembersInjector(
        loaderItemViewModelProvider,
        lastIdStoreProvider,
        messengerProvider,
        galleryDetailsServiceProvider);
  }

  @Override
  public void injectMembers(GalleryDetailsListViewModel instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields go through the same helpers the gallery list injector uses; only the
    // subclass field is assigned directly below.
    CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(
        instance, loaderItemViewModelProvider);
    CommonNetworkListViewModel_MembersInjector.injectLastIdStore(
        instance, lastIdStoreProvider);
    CommonNetworkListViewModel_MembersInjector.injectMessenger(
        instance, messengerProvider);
    // getService returns this value; it stays null if injection is skipped.
    instance.galleryDetailsService = galleryDetailsServiceProvider.get();
  }
}
