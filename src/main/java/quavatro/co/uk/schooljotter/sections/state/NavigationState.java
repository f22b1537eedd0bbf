package quavatro.co.uk.schooljotter.sections.state;

import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * The sections answer: its status (kept as the selected index), the drawer sections and the
 * dashboard (other) sections. Gson reads and writes it through SectionResponseDeserializer and
 * SectionsResponseSerializer.
 */
public class NavigationState {

    private int selectedIndex;
    private List<NavigationSection> sections;
    private List<NavigationSection> otherSections;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public List<NavigationSection> getSections() {
        return sections;
    }

    public void setSections(List<NavigationSection> sections) {
        this.sections = sections;
    }

    public List<NavigationSection> getOtherSections() {
        return otherSections;
    }

    public void setOtherSections(List<NavigationSection> otherSections) {
        this.otherSections = otherSections;
    }
}
