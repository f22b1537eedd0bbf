/*
 * Shared, stateless ordering of sections by display name, applied by SectionsConsumer before the
 * list is published.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import java.util.Comparator;

final class SectionNameComparator implements Comparator {

    private static final SectionNameComparator INSTANCE = new SectionNameComparator();

    private SectionNameComparator() {
    }

    public static Comparator instance() {
        return INSTANCE;
    }

    @Override
    public int compare( Object o1, Object o2 ) {
        NotificationSectionViewModel section1 = (NotificationSectionViewModel) o1;
        NotificationSectionViewModel section2 = (NotificationSectionViewModel) o2;

        // String.compareTo orders by character code, so "Homework" precedes "News" and an empty
        // display name sorts first.
        return section1.getDisplayName().compareTo( section2.getDisplayName());
    }
}
