package quavatro.co.uk.schooljotter.sections.badges;

import com.b.a.a.d_2;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * Stateless, so a single shared instance is used for every reset.
 */
final class BadgeResetAction implements d_2 {

    private static final BadgeResetAction INSTANCE = new BadgeResetAction();

    private BadgeResetAction() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object section) {
        ((NavigationSection) section).setBadge(0);
    }


}
