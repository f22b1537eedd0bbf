package quavatro.co.uk.schooljotter.general.presentation.navigation;

import quavatro.co.uk.schooljotter.general.presentation.errors.ErrorReporter;

/**
 * Routes errors to the screen.
 */
public interface PresentationRouter extends ErrorReporter {
}
