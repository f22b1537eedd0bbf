/*
 * A Consumer that sets a navigation section's badge to 0. It keeps no state, so one shared
 * instance serves every reset and the constructor is private.
 */
package quavatro.co.uk.schooljotter.sections.badges;

import com.annimon.stream.function.Consumer;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

final class BadgeResetAction implements Consumer {

    private static final BadgeResetAction INSTANCE = new BadgeResetAction();

    private BadgeResetAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object section) {
        ((NavigationSection) section).setBadge(0);
    }


}
