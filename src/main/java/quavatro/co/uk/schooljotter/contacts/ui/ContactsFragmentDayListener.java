/*
 * Treats any index reported by the list adapter's load-more callback as a request for the next
 * page, calling the fragment's loadNextPage; the index itself is ignored.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;

final class ContactsFragmentDayListener implements IndexListener {
    private final ContactsFragment fragment;

    private ContactsFragmentDayListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    public static IndexListener create(ContactsFragment fragment) {
        return new ContactsFragmentDayListener(fragment);
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.loadNextPage();
    }
}
