/*
 * Contract for the paginated contacts list. Item taps pass the row binding so that the
 * implementation can reach the row's views, and setBusy lets callers clear the guard against
 * repeated taps.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.schooljotter.databinding.RowContactBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface ContactListViewModel extends PaginatedList<ContactsData>, AttachableViewModel {
    void onItemClick(int position, RowContactBinding binding);

    void setBusy(boolean busy);
}
