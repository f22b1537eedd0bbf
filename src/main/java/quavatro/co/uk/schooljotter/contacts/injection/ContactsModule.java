package quavatro.co.uk.schooljotter.contacts.injection;

import android.content.Context;

import quavatro.co.uk.schooljotter.contacts.ui.ContactsAdapter;
import quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel;
import quavatro.co.uk.schooljotter.general.utility.ContactsDataMapper;
import quavatro.co.uk.schooljotter.general.utility.ContactsDataMapperImpl;

/**
 * Provides additional dependencies related to a specific contact
 */
public class ContactsModule {

    /**
     * Builds a new adapter on every call from the view model's specific contacts.
     */
    ContactsAdapter provideContactPresenter(ContactViewModel viewModel, Context context) {
        return new ContactsAdapter(context, viewModel.getSpecificContacts());
    }

    /**
     * Returns the ContactsDataMapper used by the contact view model
     *
     * @return The instance of ContactsDataMapper
     */
    ContactsDataMapper provideContactsDataMapper() {
        // Returns a new mapper on every call. The factory turns a null result into an exception.
        return new ContactsDataMapperImpl();
    }

}
