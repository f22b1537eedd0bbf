package quavatro.co.uk.schooljotter.general.presentation.request;

/**
 * A null object that implements mediator to
 * satisfy callbacks with not need for casting or
 * checking.
 *
 */
public class NullRequest implements Request {
}
