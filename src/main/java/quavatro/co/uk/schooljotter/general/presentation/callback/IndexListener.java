/*
 * Single-method callback through which a caller reports a selected int index.
 */
package quavatro.co.uk.schooljotter.general.presentation.callback;

public interface IndexListener {
    void onIndexSelected(int index);
}
