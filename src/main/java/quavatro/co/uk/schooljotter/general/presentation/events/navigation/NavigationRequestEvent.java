package quavatro.co.uk.schooljotter.general.presentation.events.navigation;

import android.os.Bundle;

/**
 * Asks for the section fragment of the given name, with the drawer item id to highlight.
 */
public class NavigationRequestEvent extends ChangeFragmentEvent {

    public NavigationRequestEvent(String name, int id, int[] animations) {
        super(name, id, animations, null);
    }

    protected NavigationRequestEvent(String name, int id, int[] animations, Bundle arguments) {
        super(name, id, animations, arguments);
    }
}
