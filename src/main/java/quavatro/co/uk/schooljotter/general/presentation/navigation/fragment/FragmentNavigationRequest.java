package quavatro.co.uk.schooljotter.general.presentation.navigation.fragment;

import android.os.Bundle;

import quavatro.co.uk.schooljotter.general.presentation.events.navigation.ChangeFragmentEvent;

/**
 * A fragment change with a drawer item id and arguments, and no animations.
 */
public class FragmentNavigationRequest extends ChangeFragmentEvent {

    public FragmentNavigationRequest(String name, int id, Bundle arguments) {
        super(name, id, null, arguments);
    }
}
