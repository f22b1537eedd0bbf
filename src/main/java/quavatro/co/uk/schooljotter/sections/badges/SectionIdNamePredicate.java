/*
 * Tests whether a navigation section has a given id name; the badge manager uses it to choose
 * which badges to clear. Only a StandardNavigationSection can match, and equals makes the
 * comparison exact and case-sensitive.
 */
package quavatro.co.uk.schooljotter.sections.badges;

import com.annimon.stream.function.Predicate;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.navigation.StandardNavigationSection;

final class SectionIdNamePredicate implements Predicate {
    private final String idName;

    private SectionIdNamePredicate(String idName) {
        this.idName = idName;
    }

    public static Predicate create(String idName) {
        return new SectionIdNamePredicate(idName);
    }

    @Override
    public boolean test(Object input) {
        NavigationSection section = (NavigationSection) input;
        // A null input passes the cast above and fails instanceof, giving false; a non-section
        // object throws ClassCastException at that cast.
        return input instanceof StandardNavigationSection &&
                ((StandardNavigationSection) section).getIdName().equals(idName);
    }
}
