/*
 * Matches a section from another list that has the captured section's id yet is not isEqualTo it,
 * so only entries that need an update pass.
 */
package quavatro.co.uk.schooljotter.sections.services;

import com.annimon.stream.function.Predicate;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

final class SectionMatchPredicate implements Predicate {
    private final NavigationSection section;

    private SectionMatchPredicate(NavigationSection section) {
        this.section = section;
    }

    public static Predicate of(NavigationSection section) {
        return new SectionMatchPredicate(section);
    }

    @Override
    public boolean test(Object o) {
        NavigationSection checking = (NavigationSection) o;
        // Example: with captured id 7, a section with id 7 for which isEqualTo returns true fails,
        // and any id other than 7 fails.
        return checking.getId() == section.getId() && !checking.isEqualTo(section);
    }
}
