/*
 * A Consumer that adds a fixed amount to a navigation section's badge; a badge of 3 with an amount
 * of 2 ends at 5.
 */
package quavatro.co.uk.schooljotter.sections.badges;

import com.annimon.stream.function.Consumer;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

final class BadgeIncrementAction implements Consumer{

    private final int amount;

    private BadgeIncrementAction(int amount) {
        this.amount = amount;
    }

    public static Consumer create(int amount) {
        return new BadgeIncrementAction(amount);
    }

    @Override
    public void accept(Object input) {
        // The input must be a NavigationSection, or this cast throws ClassCastException.
        NavigationSection section = (NavigationSection) input;
        section.setBadge(section.getBadge()+amount);

    }
}
