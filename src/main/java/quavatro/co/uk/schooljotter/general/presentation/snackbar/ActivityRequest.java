package quavatro.co.uk.schooljotter.general.presentation.snackbar;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;

/**
 * params for creating an activity intent from the viewmodel
 *
 */

public interface ActivityRequest extends NavigationEvent {
}
