package quavatro.co.uk.schooljotter.general.presentation.events.navigation;

import android.os.Bundle;

/**
 * A section navigation request whose fragment gets the given arguments.
 */
public class NavigationEventWithBundle extends NavigationRequestEvent {

    public NavigationEventWithBundle(String name, int id, int[] animations, Bundle arguments) {
        super(name, id, animations, arguments);
    }
}
