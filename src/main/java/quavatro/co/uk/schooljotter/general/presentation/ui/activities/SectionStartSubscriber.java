/*
 * A stateless singleton Consumer that attaches each NavigationItemBadge it receives;
 * MainActivity.onStart passes it to Stream.forEach over its badge list.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities;

import com.annimon.stream.function.Consumer;

import quavatro.co.uk.schooljotter.sections.views.NavigationItemBadge;

final class SectionStartSubscriber implements Consumer {

    private static final SectionStartSubscriber instance = new SectionStartSubscriber();

    private SectionStartSubscriber() {

    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object o) {
        ((NavigationItemBadge)o).attach();
    }
}
