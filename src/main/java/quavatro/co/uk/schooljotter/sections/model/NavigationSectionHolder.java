/*
 * Holds the primary and secondary observable lists of navigation sections. Both are created empty
 * once, and the getters return the same live lists, so adding or removing sections through them
 * notifies any registered list observers.
 */
package quavatro.co.uk.schooljotter.sections.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

public class NavigationSectionHolder {

    private ObservableList<NavigationSection> primarySections;
    private ObservableList<NavigationSection> secondarySections;

    public NavigationSectionHolder() {
        primarySections = new ObservableArrayList<>();
        secondarySections = new ObservableArrayList<>();
    }

    /**
     * Callers such as the badge manager read sections from this live list directly; it is not
     * copied.
     */
    public ObservableList<NavigationSection> getPrimarySections() {
        return primarySections;
    }

    public ObservableList<NavigationSection> getSecondarySections() {
        return secondarySections;
    }
}
