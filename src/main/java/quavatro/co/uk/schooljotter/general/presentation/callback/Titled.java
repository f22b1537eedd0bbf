/*
 * Single-method contract for any object that can supply a String title.
 */
package quavatro.co.uk.schooljotter.general.presentation.callback;

public interface Titled {
    String getTitle();
}
