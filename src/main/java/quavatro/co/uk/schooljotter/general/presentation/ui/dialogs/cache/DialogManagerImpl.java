/*
 * Records every dialog it shows through a weak reference, so tracking alone does not keep a dialog
 * in memory. dismissAll dismisses only the dialogs still reachable.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache;

import android.app.Dialog;

import com.annimon.stream.Stream;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DialogManagerImpl implements DialogManager {
    private List<WeakReference<Dialog>> dialogs;

    public DialogManagerImpl() {
        dialogs = new ArrayList<>();
    }

    @Override
    public void show(Dialog dialog) {
        dialogs.add(new WeakReference<>(dialog));
        dialog.show();
    }

    @Override
    public void dismissAll() {
        // The list is never pruned. The filter drops references cleared by garbage collection so
        // that the dismiss action sees live dialogs.
        Stream.of(dialogs).filter(LiveReferencePredicate.getInstance()).forEach(DismissReferenceAction.getInstance());
    }
}
