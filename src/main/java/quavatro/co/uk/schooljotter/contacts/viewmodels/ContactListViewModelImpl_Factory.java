/*
 * Dagger factory for ContactListViewModelImpl. Each get() constructs a new view model from the
 * current Context and ContactsService, then passes it through the members injector, which fills
 * fields declared in CommonNetworkListViewModel. Because construction comes before injection, the
 * constructor has only the context and the service to work with.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.contacts.services.ContactsService;

/**
 * Creates {@link ContactListViewModelImpl} objects and injects their members.
 */
final public class ContactListViewModelImpl_Factory implements Factory<ContactListViewModelImpl> {

    private final MembersInjector<ContactListViewModelImpl> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ContactsService> contactsServiceProvider;

    /**
     * The providers are asserted non-null rather than checked. With assertions disabled, a null
     * provider fails only when get() first calls it.
     */
    public ContactListViewModelImpl_Factory(MembersInjector<ContactListViewModelImpl> membersInjector, Provider<Context> contextProvider, Provider<ContactsService> contactsServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert contactsServiceProvider != null;
        this.contactsServiceProvider = contactsServiceProvider;
    }

    @Override
    public ContactListViewModelImpl get() {
        // Both providers are queried on every call, so whether the context and service are shared
        // between view models depends on how those providers are scoped.
        return MembersInjectors.injectMembers(
                membersInjector, new ContactListViewModelImpl(contextProvider.get(), contactsServiceProvider.get()));
    }

    public static Factory<ContactListViewModelImpl> create(MembersInjector<ContactListViewModelImpl> membersInjector, Provider<Context> contextProvider, Provider<ContactsService> contactsServiceProvider) {
        return new ContactListViewModelImpl_Factory(membersInjector, contextProvider, contactsServiceProvider);
    }
}
