package quavatro.co.uk.schooljotter.alerts.ui;

import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * Filter for alert emissions. The input must be a List, and it is compared with the adapter's
 * items at test time.
 */
final class AdapterSizePredicate implements Predicate {
    private final AlertsFragment fragment;

    private AdapterSizePredicate(AlertsFragment fragment) {
        this.fragment = fragment;
    }

    // lets through only lists at least as long as the one the adapter already shows
    @Override
    public boolean test(Object itemViewModels) throws Exception {
        // A list of equal length passes, so a reloaded first page with changed content still
        // updates.
        return ((List) itemViewModels).size() >= fragment.adapter.getItems().size();
    }

    public static Predicate create(AlertsFragment fragment) {
        return new AdapterSizePredicate(fragment);
    }
}
