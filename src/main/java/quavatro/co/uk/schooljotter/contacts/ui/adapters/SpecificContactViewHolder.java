/*
 * Parent row of the expandable contact list. bindParent fills the row from SpecificContactData and
 * decides whether the whole row is clickable; the installed ExpandArrowClickListener then calls
 * rotateArrow and expand or collapse, and shares the public lastClickTime field to debounce
 * clicks.
 */
package quavatro.co.uk.schooljotter.contacts.ui.adapters;

import android.view.View;

import quavatro.co.uk.jottermodel.Data.Model.SpecificContactData;
import quavatro.co.uk.schooljotter.contacts.viewmodels.SpecificContactItemViewModel;
import quavatro.co.uk.schooljotter.databinding.ContactsItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable.ParentViewHolder;

/**
 * holds an item of SpecificContactData in the expandable contact list
 */
public class SpecificContactViewHolder
        extends ParentViewHolder<SpecificContactData, String, ContactsItemBinding> {

    /**
     * Time in milliseconds of the last accepted click, read and written by
     * ExpandArrowClickListener.
     */
    public long lastClickTime;

    public SpecificContactViewHolder(ContactsItemBinding binding) {
        super(binding);
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        // Returns false; expansion is driven only by the listener that bindParent installs.
        return false;
    }

    @Override
    public void bindParent(SpecificContactData parentData) {
        SpecificContactItemViewModel viewModel = new SpecificContactItemViewModel(binding.getRoot().getContext(), parentData);
        binding.setContact(viewModel);
        // Holders are recycled, so the listener is cleared for non-expandable items; otherwise a
        // row last bound to an expandable item would still toggle.
        if(parentData.expandable){
            setMainItemClickToExpand();
        } else {
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public void setMainItemClickToExpand() {
        itemView.setOnClickListener(createClickListener());
    }

    public View.OnClickListener createClickListener() {
        return ExpandArrowClickListener.create(this);
    }

    /**
     * Rotate arrow icon depending on expanding state
     */
    final void rotateArrow() {
        int rotation;
        // The state is read before the toggle: an expanded row turns to 90 as it collapses, a
        // collapsed row turns to 270 as it expands.
        if (isExpanded()) {
            rotation = 90;
        } else {
            rotation = 270;
        }

        // The 300 ms animation is shorter than the 350 ms click debounce, so it finishes before
        // the next accepted click.
        binding.primaryIcon.animate()
                .rotation(rotation)
                .setDuration(300)
                .start();
    }

    /**
     * Lets the arrow click listener switch the state, since expandView and collapseView are
     * protected.
     */
    final void expand() {
        expandView();
    }

    final void collapse() {
        collapseView();
    }
}
