package quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache;

import android.app.Dialog;

import com.b.a.a.d_2;

import java.lang.ref.WeakReference;

/**
 * Singleton. It dismisses the Dialog that a WeakReference points to.
 */
final class DismissReferenceAction implements d_2 {
    private static final DismissReferenceAction INSTANCE = new DismissReferenceAction();

    private DismissReferenceAction() {}

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        // The argument must be a WeakReference to a Dialog, or one of the casts fails.
        WeakReference reference = (WeakReference) object;
        Dialog dialog = (Dialog) reference.get();
        dialog.dismiss();
    }
}
