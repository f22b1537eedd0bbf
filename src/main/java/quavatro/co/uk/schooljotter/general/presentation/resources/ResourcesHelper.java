package quavatro.co.uk.schooljotter.general.presentation.resources;

import quavatro.co.uk.schooljotter.general.presentation.navigation.PresentationRouter;

/**
 * Turns errors into messages from the app's resources.
 */
public interface ResourcesHelper extends PresentationRouter {
}
