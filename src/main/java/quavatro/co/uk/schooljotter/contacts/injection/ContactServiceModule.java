package quavatro.co.uk.schooljotter.contacts.injection;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.contacts.services.ContactsService;
import quavatro.co.uk.schooljotter.contacts.ui.ContactsListAdapter;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactListViewModel;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

/**
 * Dependencies required by the list
 */
public class ContactServiceModule {

    /**
     * Returns the ContactsListAdapter required by the list fragment
     *
     * @param viewModel The contact list view model
     *
     * @return ContactsListAdapter
     */
    ContactsListAdapter provideListPresenter(ContactListViewModel viewModel) {
        // The adapter is given the view model's items and loader item view model as they are at
        // call time.
        return new ContactsListAdapter(viewModel.getItems(), viewModel.getLoaderItemViewModel());
    }

    ContactsService provideContactsService(
            Retrofit retrofit,
            AnnotationFieldMapper annotationFieldMapper
    ) {
        // A new service is built on every call. Reuse depends on how the caller wraps this
        // provider.
        return new ContactsService(
                retrofit,
                annotationFieldMapper
        );
    }

}
