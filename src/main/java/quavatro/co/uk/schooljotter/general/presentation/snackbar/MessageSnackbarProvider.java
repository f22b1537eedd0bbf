/*
 * Holds a message and duration fixed at construction. Each createSnackbar call makes a new
 * Snackbar on the given parent view, passing the duration to Snackbar.make unchanged.
 */
package quavatro.co.uk.schooljotter.general.presentation.snackbar;

import android.support.design.widget.Snackbar;
import android.view.View;

import quavatro.co.uk.schooljotter.general.presentation.callback.SnackbarProvider;

public class MessageSnackbarProvider implements SnackbarProvider {

    private String message;
    private int duration;

    public MessageSnackbarProvider(String message, int duration) {
        this.message = message;
        this.duration = duration;
    }

    public String getMessage() {
        return message;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public Snackbar createSnackbar(View parent) {
        return Snackbar.make(parent, getMessage(), getDuration());
    }
}
