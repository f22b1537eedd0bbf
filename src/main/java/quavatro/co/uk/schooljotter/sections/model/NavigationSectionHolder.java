package quavatro.co.uk.schooljotter.sections.model;

import android.a.j;
import android.a.o;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * Keeps primary and secondary navigation sections in two separate lists that are created once.
 */
public class NavigationSectionHolder {

    private o<NavigationSection> primarySections;
    private o<NavigationSection> secondarySections;

    public NavigationSectionHolder() {
        primarySections = new j<>();
        secondarySections = new j<>();
    }

    /**
     * Always returns the same list instance. Changes made through it, such as badge updates, are
     * visible to every holder of that list.
     */
    public o<NavigationSection> getPrimarySections() {
        return primarySections;
    }

    public o<NavigationSection> getSecondarySections() {
        return secondarySections;
    }
}
