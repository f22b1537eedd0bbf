/*
 * Changes badge counts on the navigation sections kept in a shared holder. Each operation visits
 * the secondary list and then the primary list. It picks every section whose id name equals the
 * given name and either resets its badge to 0 or adds an amount to it. A name that matches nothing
 * changes nothing.
 */
package quavatro.co.uk.schooljotter.sections.badges;

import com.annimon.stream.Stream;

import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public class SectionBadgeManager implements Messenger {

    private NavigationSectionHolder navigationHolder;

    public SectionBadgeManager(NavigationSectionHolder navigationHolder) {
        this.navigationHolder = navigationHolder;
    }

    @Override
    public void clearBadge(String section) {
        // A matching section in either list is reset; running the secondary list first does not
        // change the result.
        clearBadgesIn(navigationHolder.getSecondarySections(), section);
        clearBadgesIn(navigationHolder.getPrimarySections(), section);
    }

    private void clearBadgesIn(List<NavigationSection> sections, String section) {
        Stream.of(sections).filter(
                SectionIdNamePredicate.create(section)
        ).forEach(BadgeResetAction.getInstance())
        ;
    }

    /**
     * amount is added to the current badge of each matching section.
     */
    @Override
    public void addToBadge(String section, int amount) {
        addBadgeIn(navigationHolder.getSecondarySections(), section, amount);
        addBadgeIn(navigationHolder.getPrimarySections(), section, amount);
    }

    private void addBadgeIn(List<NavigationSection> sections, String section, int amount) {
        // With a badge of 4 and an amount of 3, a matching section becomes 7; an object held in
        // both lists is incremented twice.
        Stream.of(sections).filter(SectionIdNameFilter.create(section)).forEach(BadgeIncrementAction.create(amount));
    }
}
