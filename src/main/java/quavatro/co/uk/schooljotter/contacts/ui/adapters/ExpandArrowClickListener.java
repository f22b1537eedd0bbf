/*
 * Toggles a SpecificContactViewHolder open or closed on click, ignoring clicks that arrive too
 * soon after the last one.
 */
package quavatro.co.uk.schooljotter.contacts.ui.adapters;

import android.view.View;

/**
 * Default expand icon click listener used in contacts list item
 */
final class ExpandArrowClickListener implements View.OnClickListener {

    private final SpecificContactViewHolder viewHolder;

    private ExpandArrowClickListener(SpecificContactViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public static View.OnClickListener create(SpecificContactViewHolder viewHolder) {
        return new ExpandArrowClickListener(viewHolder);
    }

    @Override
    public void onClick(View v) {
        long current = System.currentTimeMillis();
        // Debounce: a click 200 ms after the last accepted one is dropped. lastClickTime starts at
        // 0, so the first click always passes.
        if ((current - viewHolder.lastClickTime) < 350) {
            return;
        }
        viewHolder.lastClickTime = System.currentTimeMillis();
        // Must run before the toggle, since rotateArrow picks its angle from the state before it
        // changes.
        viewHolder.rotateArrow();

        if (viewHolder.isExpanded()) {
            viewHolder.collapse();
        } else {
            viewHolder.expand();
        }
    }
}
