/*
 * Adapts the contact adapter's item clicks to ContactActivity by passing the clicked position to
 * handleItemAction; the item binding is ignored.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.general.presentation.callback.ListItemBinder;

final class ContactActivityCallback implements ListItemBinder {
    private final ContactActivity activity;

    private ContactActivityCallback(ContactActivity activity) {
        this.activity = activity;
    }

    public static ListItemBinder create(ContactActivity activity) {
        return new ContactActivityCallback(activity);
    }

    @Override
    public void onItemClick(int position, ViewDataBinding item) {
        activity.handleItemAction(position);
    }
}
