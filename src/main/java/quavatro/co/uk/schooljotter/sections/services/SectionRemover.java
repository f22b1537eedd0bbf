/*
 * Consumer that removes each section it receives from the captured list.
 */
package quavatro.co.uk.schooljotter.sections.services;

import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

final class SectionRemover implements com.annimon.stream.function.Consumer {
    private final List sections;

    private SectionRemover(List sections) {
        this.sections = sections;
    }

    public static com.annimon.stream.function.Consumer of(List sections) {
        return new SectionRemover(sections);
    }

    @Override
    public void accept(Object o) {
        // List.remove(Object) drops only the first element equal to the section; a duplicate
        // stays, and no exception is raised when none matches.
        sections.remove((NavigationSection) o);
    }
}
