/*
 * Contract for showing dialogs so they can all be dismissed together later.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache;

import android.app.Dialog;

public interface DialogManager {
    void show(Dialog dialog);
    void dismissAll();
}
