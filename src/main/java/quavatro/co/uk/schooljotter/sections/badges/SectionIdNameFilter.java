/*
 * A predicate that matches a navigation section by id name. It is true only for a
 * StandardNavigationSection whose id name equals the stored one; other section types never match.
 */
package quavatro.co.uk.schooljotter.sections.badges;

import com.annimon.stream.function.Predicate;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.navigation.StandardNavigationSection;

final class SectionIdNameFilter implements Predicate {
    private final String idName;

    private SectionIdNameFilter(String idName) {
        this.idName = idName;
    }

    public static Predicate create(String idName) {
        return new SectionIdNameFilter(idName);
    }

    @Override
    public boolean test(Object input) {
        NavigationSection section = (NavigationSection) input;

        // The instanceof test short-circuits before the second cast, so other section kinds and
        // null give false; a non-section object already throws at the cast above.
        return input instanceof StandardNavigationSection &&
                ((StandardNavigationSection) section).getIdName().equals(idName);
    }
}
