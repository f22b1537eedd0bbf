package quavatro.co.uk.schooljotter.general.presentation.request;

/**
 * mediator type interface for callback to allow
 * decoupling between the view model and the view
 * logic.
 *
 */

public interface Request {
}
