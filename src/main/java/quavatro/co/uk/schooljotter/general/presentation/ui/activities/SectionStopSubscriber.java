package quavatro.co.uk.schooljotter.general.presentation.ui.activities;

import com.b.a.a.d_2;

import quavatro.co.uk.schooljotter.sections.views.NavigationItemBadge;

/**
 * A shared stateless action that detaches each item. Every item must be a NavigationItemBadge, or
 * the cast throws.
 */
final class SectionStopSubscriber implements d_2 {

    private static final SectionStopSubscriber instance = new SectionStopSubscriber();

    private SectionStopSubscriber() {

    }

    public static d_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        ((NavigationItemBadge) o).detach();
    }

}
