/*
 * Forwards contacts-list row clicks to ContactsFragment.onContactClicked. The generic binding is
 * cast to RowContactBinding, which matches because ContactsListAdapter inflates item rows from
 * row_contact; a binding of any other type would throw ClassCastException.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.databinding.RowContactBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;

final class ContactsFragmentItemListener implements ItemBinder {
    private final ContactsFragment fragment;

    private ContactsFragmentItemListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    public static ItemBinder create(ContactsFragment fragment) {
        return new ContactsFragmentItemListener(fragment);
    }

    @Override
    public void onItemClick(int position, ViewDataBinding binding) {
        fragment.onContactClicked(position, (RowContactBinding) binding);
    }
}
