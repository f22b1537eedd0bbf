package quavatro.co.uk.schooljotter.settings.view;

import quavatro.co.uk.schooljotter.databinding.PushSectionBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable.ParentViewHolder;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationCategoryViewModel;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;

/**
 * Header row of one section; toggling it animates the arrow, then switches its children.
 */
class SectionViewHolder extends ParentViewHolder<NotificationSectionViewModel, NotificationCategoryViewModel, PushSectionBinding> {

    public long createdAt = System.currentTimeMillis();

    public SectionViewHolder(PushSectionBinding binding) {
        super(binding);
    }

    @Override public void bindParent(NotificationSectionViewModel parent) {
        binding.setViewModel(parent);
    }

    @Override public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }

    /**
     * Collapse or expand the header's children
     */
    /*package*/ void toggle() {
        // The arrow animation runs first, so it reads the state isExpanded() has before the switch.
        animateArrow();
        if (isExpanded()) {
            collapseView();
        } else {
            expandView();
        }
    }

    private void animateArrow() {
        // isExpanded() true rotates the arrow to 90 degrees and false to 270, each over 300 ms.
        int angle = isExpanded() ? 90 : 270;
        binding.arrowImage.animate()
                .rotation(angle)
                .setDuration(300)
                .start();
    }
}
