/*
 * Predicate that is true for a section the captured list contains; filterNot with it keeps only
 * sections missing from that list.
 */
package quavatro.co.uk.schooljotter.sections.services;

import com.annimon.stream.function.Predicate;

import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

final class SectionContainsPredicate implements Predicate {
    private final List sections;

    private SectionContainsPredicate(List sections) {
        this.sections = sections;
    }

    public static Predicate<NavigationSection> of(List sections) {
        return new SectionContainsPredicate(sections);
    }

    @Override
    public boolean test(Object o) {
        // contains compares by equals; the cast throws ClassCastException for anything but a
        // NavigationSection.
        return sections.contains((NavigationSection) o);
    }
}
