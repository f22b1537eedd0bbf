/*
 * Scrolls ContactActivity's list when the adapter reports a selected position, so that item sits
 * at the top with zero offset.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import android.support.v7.widget.LinearLayoutManager;

final class ContactActivityPositionListener implements ContactsAdapter.OnPositionSelectedListener {
    private final ContactActivity activity;

    private ContactActivityPositionListener(ContactActivity activity) {
        this.activity = activity;
    }

    public static ContactsAdapter.OnPositionSelectedListener create(ContactActivity activity) {
        return new ContactActivityPositionListener(activity);
    }

    @Override
    public void onPositionSelected(int position) {
        // The cast holds because setupRecyclerView installs a LinearLayoutManager;
        // scrollToPositionWithOffset with offset 0 puts the item's top edge at the list's top.
        LinearLayoutManager manager = (LinearLayoutManager) activity.binding.itemsRecyclerView.getLayoutManager();
        manager.scrollToPositionWithOffset(position, 0);
    }
}
