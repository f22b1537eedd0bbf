/*
 * Orders alerts by id, largest first, so the repository's merged and sorted list starts with the
 * highest ids.
 */
package quavatro.co.uk.schooljotter.alerts.data.repository;

import java.util.Comparator;

import quavatro.co.uk.schooljotter.alerts.model.Alert;

final class AlertOrderComparator implements Comparator{
    private static final AlertOrderComparator INSTANCE = new AlertOrderComparator();
    private AlertOrderComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object a1, Object a2) {
        // Compares directly rather than subtracting ids, so extreme values cannot overflow; ids 7
        // and 3 give -1, placing 7 before 3.
        return ((Alert)a1).getId() > ((Alert)a2).getId() ? -1 :
                ((Alert)a1).getId() < ((Alert)a2).getId() ? 1 : 0;
    }
}
