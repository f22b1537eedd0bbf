/*
 * Stateless singleton consumer that dismisses the dialog held by a weak reference. The dialog
 * manager uses it after live references have been filtered.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache;

import android.app.Dialog;

import com.annimon.stream.function.Consumer;

import java.lang.ref.WeakReference;

final class DismissReferenceAction implements Consumer {
    private static final DismissReferenceAction INSTANCE = new DismissReferenceAction();

    private DismissReferenceAction() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) {
        WeakReference reference = (WeakReference) object;
        // Relies on the preceding live-reference filter. A cleared reference would give null here.
        Dialog dialog = (Dialog) reference.get();
        dialog.dismiss();
    }
}
