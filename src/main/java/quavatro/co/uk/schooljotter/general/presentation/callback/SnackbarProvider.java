/*
 * Builds a Snackbar anchored to the given parent view whenever asked.
 */
package quavatro.co.uk.schooljotter.general.presentation.callback;

import android.support.design.widget.Snackbar;
import android.view.View;

public interface SnackbarProvider {
    Snackbar createSnackbar(View parent);
}
