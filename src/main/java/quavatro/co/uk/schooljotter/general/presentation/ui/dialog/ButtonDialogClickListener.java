/*
 * Forwards a button click on a ButtonDialog's AlertDialog to that dialog's DialogClickListener.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialog;

import android.content.DialogInterface;

final class ButtonDialogClickListener implements DialogInterface.OnClickListener {

    private final ButtonDialog dialog;

    private ButtonDialogClickListener(ButtonDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnClickListener create(ButtonDialog dialog) {
        return new ButtonDialogClickListener(dialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Clicks that arrive while the dialog is not showing, or while no listener is set, are
        // dropped. The listener gets the stored AlertDialog and the button code unchanged.
        if (dialog.isDialogShowing() && dialog.listener != null) {
            dialog.listener.onClick(dialog.dialog, i);
        }
    }
}
