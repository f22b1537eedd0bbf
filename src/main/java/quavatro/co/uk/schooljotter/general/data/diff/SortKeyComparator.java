/*
 * Orders SortKeyed objects by ascending int sort key through one shared, stateless instance.
 */
package quavatro.co.uk.schooljotter.general.data.diff;

import java.util.Comparator;

final class SortKeyComparator implements Comparator {

    private static final SortKeyComparator INSTANCE = new SortKeyComparator();

    private SortKeyComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        SortKeyed lhsKeyed = (SortKeyed) lhs;
        SortKeyed rhsKeyed = (SortKeyed) rhs;
        // Compares explicitly instead of subtracting, so extreme keys can't overflow into the
        // wrong sign.
        return lhsKeyed.getSortKey() == rhsKeyed.getSortKey() ? 0 : (lhsKeyed.getSortKey() < rhsKeyed.getSortKey() ? -1 : 1);
    }
}
