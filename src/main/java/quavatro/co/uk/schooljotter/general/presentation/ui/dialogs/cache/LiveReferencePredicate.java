package quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache;

import com.b.a.a.g;

import java.lang.ref.WeakReference;

/**
 * Singleton. It tests whether a WeakReference still points to an object.
 */
final class LiveReferencePredicate implements g {
    private static final LiveReferencePredicate INSTANCE = new LiveReferencePredicate();

    private LiveReferencePredicate() {}

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object object) {
        // Any argument that is not a WeakReference fails this cast with ClassCastException.
        WeakReference reference = (WeakReference) object;
        return reference.get() != null;
    }
}
