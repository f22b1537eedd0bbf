/*
 * Adds one action button to a message snackbar. The parent class builds the Snackbar from its
 * message and duration, and then the action text and click listener set here are attached. Set
 * both before calling createSnackbar, because they are read at that moment.
 */
package quavatro.co.uk.schooljotter.general.presentation.snackbar;

import android.support.design.widget.Snackbar;
import android.view.View;

public class ActionSnackbarProvider extends MessageSnackbarProvider {

    private View.OnClickListener actionListener;
    private String actionText;

    public ActionSnackbarProvider(String message, int duration) {
        super(message, duration);
    }

    public View.OnClickListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @Override
    public Snackbar createSnackbar(View parent) {
        Snackbar snackbar = super.createSnackbar(parent);
        snackbar.setAction(getActionText(), getActionListener());
        return snackbar;
    }

}
