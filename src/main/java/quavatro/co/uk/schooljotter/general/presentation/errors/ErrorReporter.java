package quavatro.co.uk.schooljotter.general.presentation.errors;

/**
 * Shows the user that a request failed.
 */
public interface ErrorReporter {

    void report(Throwable throwable);
}
