/*
 * Paged adapter for the contacts list. Paging and the loader row are left to PagedAdapter, which
 * is given the content collection and the loader view model. This subclass supplies only the item
 * holder: a row_contact binding wrapped in ContactSelectPresenter, whose binding type
 * ContactsFragmentItemListener relies on when it casts.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.schooljotter.contacts.ui.adapters.ContactSelectPresenter;
import quavatro.co.uk.schooljotter.databinding.RowContactBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.PagedAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

public class ContactsListAdapter extends PagedAdapter<ContactsData> {
    public ContactsListAdapter(Collection<ContactsData> content, LoaderItemViewModel loaderViewModel) {
        super(content, loaderViewModel);
    }

    @Override
    protected DataBindingViewHolder createItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        RowContactBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_contact, parent, false);
        return new ContactSelectPresenter(binding);
    }
}
