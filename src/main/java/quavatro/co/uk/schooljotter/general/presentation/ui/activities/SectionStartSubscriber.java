package quavatro.co.uk.schooljotter.general.presentation.ui.activities;

import com.b.a.a.d_2;

import quavatro.co.uk.schooljotter.sections.views.NavigationItemBadge;

/**
 * A shared stateless action that attaches each item. Every item must be a NavigationItemBadge, or
 * the cast throws.
 */
final class SectionStartSubscriber implements d_2 {

    private static final SectionStartSubscriber instance = new SectionStartSubscriber();

    private SectionStartSubscriber() {

    }

    public static d_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        ((NavigationItemBadge)o).attach();
    }
}
