/*
 * Fills ContactDetailViewModelImpl's contactMapper and imageUrlBuilder fields from Dagger
 * providers. The factory calls injectMembers right after constructing the view model.
 * injectMembers only forwards to injectFields, which asks each provider for its value at that
 * moment.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.ContactsDataMapper;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public final class ContactDetailViewModelImpl_MembersInjector implements MembersInjector<ContactDetailViewModelImpl> {

    private final Provider<ContactsDataMapper> contactMapperProvider;
    private final Provider<UrlProcessor> imageUrlBuilderProvider;

    public static MembersInjector<ContactDetailViewModelImpl> create(Provider<ContactsDataMapper> contactMapperProvider, Provider<UrlProcessor> imageUrlBuilderProvider) {
        return new ContactDetailViewModelImpl_MembersInjector(contactMapperProvider, imageUrlBuilderProvider);
    }

    @Override
    public void injectMembers(ContactDetailViewModelImpl instance) {
        injectFields(instance);
    }

    public void injectFields(ContactDetailViewModelImpl instance) {
        // A null instance fails at once with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-private in the view model, which is why this class, in the same
        // package, can assign them directly.
        instance.contactMapper = contactMapperProvider.get();
        instance.imageUrlBuilder = imageUrlBuilderProvider.get();
    }

    /**
     * The asserts check only when the JVM runs with assertions enabled. Otherwise a null provider
     * shows up later as a NullPointerException in injectFields.
     */
    public ContactDetailViewModelImpl_MembersInjector(Provider<ContactsDataMapper> contactMapperProvider, Provider<UrlProcessor> imageUrlBuilderProvider) {
        assert contactMapperProvider != null;
        this.contactMapperProvider = contactMapperProvider;
        assert imageUrlBuilderProvider != null;
        this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    }
}
