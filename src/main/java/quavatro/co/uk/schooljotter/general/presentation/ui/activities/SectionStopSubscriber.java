/*
 * A stateless singleton Consumer that detaches each NavigationItemBadge it receives;
 * MainActivity.onStop uses it to undo the attaches done in onStart.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities;

import com.annimon.stream.function.Consumer;

import quavatro.co.uk.schooljotter.sections.views.NavigationItemBadge;

final class SectionStopSubscriber implements Consumer {

    private static final SectionStopSubscriber instance = new SectionStopSubscriber();

    private SectionStopSubscriber() {

    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object o) {
        ((NavigationItemBadge) o).detach();
    }

}
