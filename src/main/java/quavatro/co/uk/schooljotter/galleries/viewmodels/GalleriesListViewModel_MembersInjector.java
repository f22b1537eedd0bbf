/*
 * Fills the injected fields of a GalleriesListViewModel. Three inherited fields are set through
 * the static helpers of CommonNetworkListViewModel_MembersInjector, then its own galleriesService.
 * Each provider is kept from construction and queried on every injectMembers call, so one injector
 * can serve many instances. Whether they share objects depends on what the providers return.
 * GalleriesListViewModel_Factory applies it right after constructing the view model.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import dagger.MembersInjector;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.galleries.services.GalleriesService;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class GalleriesListViewModel_MembersInjector
		implements MembersInjector<GalleriesListViewModel> {
	private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

	private final Provider<LastIdStore> lastIdStoreProvider;

	private final Provider<Messenger> messengerProvider;

	private final Provider<GalleriesService> galleriesServiceProvider;

	public GalleriesListViewModel_MembersInjector(
			Provider<LoaderItemViewModel> loaderItemViewModelProvider,
			Provider<LastIdStore> lastIdStoreProvider,
			Provider<Messenger> messengerProvider,
			Provider<GalleriesService> galleriesServiceProvider) {
		// Null providers are caught only when assertions are enabled; injectMembers does not check
		// them again.
		assert loaderItemViewModelProvider != null;
		this.loaderItemViewModelProvider = loaderItemViewModelProvider;
		assert lastIdStoreProvider != null;
		this.lastIdStoreProvider = lastIdStoreProvider;
		assert messengerProvider != null;
		this.messengerProvider = messengerProvider;
		assert galleriesServiceProvider != null;
		this.galleriesServiceProvider = galleriesServiceProvider;
	}

	public static MembersInjector<GalleriesListViewModel> create(
			Provider<LoaderItemViewModel> loaderItemViewModelProvider,
			Provider<LastIdStore> lastIdStoreProvider,
			Provider<Messenger> messengerProvider,
			Provider<GalleriesService> galleriesServiceProvider) {
		return new GalleriesListViewModel_MembersInjector(
				loaderItemViewModelProvider,
				lastIdStoreProvider,
				messengerProvider,
				galleriesServiceProvider);
	}

	@Override
	public void injectMembers(GalleriesListViewModel instance) {
		// Rejects a null instance with a clear message before any provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The inherited fields are set through the helpers shared with the other list view models'
		// injectors; this class only assigns the subclass's own field.
		CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(
				instance, loaderItemViewModelProvider);
		CommonNetworkListViewModel_MembersInjector.injectLastIdStore(
				instance, lastIdStoreProvider);
		CommonNetworkListViewModel_MembersInjector.injectMessenger(
				instance, messengerProvider);
		// galleriesService is package-private, so this same-package class can assign it directly;
		// this is the value getService later returns.
		instance.galleriesService = galleriesServiceProvider.get();
	}
}
