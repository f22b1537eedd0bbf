/*
 * On-show hook that sets an AlertDialog's positive button in bold; BaseActivity.showDialog
 * attaches one to each dialog it shows.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.base;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

final class DialogShowListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;

    private DialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnShowListener create(AlertDialog dialog) {
        return new DialogShowListener(dialog);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Read once the dialog is shown. A null result, as for a dialog built without a positive
        // button, leaves the dialog unchanged.
        Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            button.setTypeface(button.getTypeface(), Typeface.BOLD);
        }
    }
}
