/*
 * Keeps alerts whose id lies outside the range, so removeRange drops every cached alert the fresh
 * remote page covers.
 */
package quavatro.co.uk.schooljotter.alerts.data.repository;

import android.support.v4.util.Pair;

import com.annimon.stream.function.Predicate;

import quavatro.co.uk.schooljotter.alerts.model.Alert;

final class OutOfRangePredicate implements Predicate {
    private final Pair range;

    private OutOfRangePredicate(Pair range) {
        this.range = range;
    }

    public static Predicate create(Pair range) {
        return new OutOfRangePredicate(range);
    }

    @Override
    public boolean test(Object alert) {
        // Ids equal to either bound count as inside: with range (5, 9), ids 4 and 10 are kept and
        // 5 to 9 are dropped.
        return  ((Alert)alert).getId() < (Integer) range.first
                || ((Alert)alert).getId() > (Integer) range.second;
    }
}
