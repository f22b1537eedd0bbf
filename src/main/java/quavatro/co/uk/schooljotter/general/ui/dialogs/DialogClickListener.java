/*
 * A callback that receives the clicked dialog and an integer action code.
 */
package quavatro.co.uk.schooljotter.general.ui.dialogs;

import android.app.Dialog;

public interface DialogClickListener {

    void onClick(Dialog dialog, int action);
}
