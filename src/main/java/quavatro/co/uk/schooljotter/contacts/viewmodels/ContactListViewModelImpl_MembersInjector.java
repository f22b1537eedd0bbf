/*
 * Injects the dependencies that ContactListViewModelImpl inherits: a loader-row view model, a
 * LastIdStore and a Messenger. These fields live in CommonNetworkListViewModel, so instead of
 * writing them itself this class hands each provider to the static helpers of
 * CommonNetworkListViewModel_MembersInjector. ContactListViewModelImpl_Factory runs it right after
 * constructing the view model.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class ContactListViewModelImpl_MembersInjector implements MembersInjector<ContactListViewModelImpl> {

    private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;
    private final Provider<LastIdStore> lastIdStoreProvider;
    private final Provider<Messenger> messengerProvider;

    public static MembersInjector<ContactListViewModelImpl> create(Provider<LoaderItemViewModel> loaderItemViewModelProvider, Provider<LastIdStore> lastIdStoreProvider, Provider<Messenger> messengerProvider) {
        return new ContactListViewModelImpl_MembersInjector(loaderItemViewModelProvider, lastIdStoreProvider, messengerProvider);
    }

    @Override
    public void injectMembers(ContactListViewModelImpl instance) {
        injectFields(instance);
    }

    /**
     * A null instance throws before any provider is touched. Otherwise the three helpers run in
     * order: loader item, then last id store, then messenger.
     */
    public void injectFields(ContactListViewModelImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helpers receive the Provider itself rather than a value, so when get() is called on
        // it is up to each helper.
        CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(instance, loaderItemViewModelProvider);
        CommonNetworkListViewModel_MembersInjector.injectLastIdStore(instance, lastIdStoreProvider);
        CommonNetworkListViewModel_MembersInjector.injectMessenger(instance, messengerProvider);
    }

    /**
     * As in the factory, these asserts take effect only when assertions are enabled.
     */
    public ContactListViewModelImpl_MembersInjector(Provider<LoaderItemViewModel> loaderItemViewModelProvider, Provider<LastIdStore> lastIdStoreProvider, Provider<Messenger> messengerProvider) {
        assert loaderItemViewModelProvider != null;
        this.loaderItemViewModelProvider = loaderItemViewModelProvider;
        assert lastIdStoreProvider != null;
        this.lastIdStoreProvider = lastIdStoreProvider;
        assert messengerProvider != null;
        this.messengerProvider = messengerProvider;
    }
}
