/*
 * Stateless singleton predicate that keeps only weak references whose dialog has not been cleared,
 * ahead of the dismiss step.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache;

import com.annimon.stream.function.Predicate;

import java.lang.ref.WeakReference;

final class LiveReferencePredicate implements Predicate {
    private static final LiveReferencePredicate INSTANCE = new LiveReferencePredicate();

    private LiveReferencePredicate() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object) {
        // Elements are raw-typed. Anything other than a WeakReference throws ClassCastException.
        WeakReference reference = (WeakReference) object;
        return reference.get() != null;
    }
}
