/*
 * Predicate that is true when the captured list holds a section equal to the one tested; filterNot
 * with it keeps only sections absent from that list.
 */
package quavatro.co.uk.schooljotter.sections.services;

import com.annimon.stream.function.Predicate;

import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

final class SectionInListPredicate implements Predicate {
    private final List sections;

    private SectionInListPredicate(List sections) {
        this.sections = sections;
    }

    public static Predicate<NavigationSection> of(List sections) {
        return new SectionInListPredicate(sections);
    }

    @Override
    public boolean test(Object o) {
        // Membership follows NavigationSection's equals, and a non-section argument fails the
        // cast.
        return sections.contains((NavigationSection) o);
    }
}
