/*
 * Fills a ContactsFragment's injectable members. The view model goes in through the base fragment
 * injector helper, and the adapter is written straight into the fragment's package-private field.
 * injectMembers and injectFragment share one path, and create is a static factory over the
 * constructor.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactListViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
    private final Provider<ContactListViewModel> viewModelProvider;
    private final Provider<ContactsListAdapter> adapterProvider;

    @Override
    public void injectMembers(ContactsFragment instance) {
        injectFragment(instance);
    }

    public ContactsFragment_MembersInjector(Provider<ContactListViewModel> viewModelProvider, Provider<ContactsListAdapter> adapterProvider) {
        assert viewModelProvider != null;

        this.viewModelProvider = viewModelProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ContactsFragment> create(Provider<ContactListViewModel> viewModelProvider, Provider<ContactsListAdapter> adapterProvider) {
        return new ContactsFragment_MembersInjector(viewModelProvider, adapterProvider);
    }

    public void injectFragment(ContactsFragment instance) {
        // A null target fails with an explicit message before either provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ViewModelFragmentMembersInjector.injectViewModel(instance, this.viewModelProvider);
            // Each injection calls get() once; onDestroyView later sets this field back to null.
            instance.adapter = this.adapterProvider.get();
        }
    }
}
