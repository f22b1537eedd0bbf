package quavatro.co.uk.schooljotter.general.presentation.events.navigation;

import android.os.Bundle;

/**
 * A fragment change with no drawer item id.
 */
public class NavigationEvent extends ChangeFragmentEvent {

    public NavigationEvent(String name, int[] animations, Bundle arguments) {
        super(name, null, animations, arguments);
    }
}
