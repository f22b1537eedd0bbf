/*
 * Stateless singleton key mapper that returns a section's display name, used to key the collected
 * settings map.
 */
package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import com.annimon.stream.function.Function;

import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

final class SectionNameFunction implements Function {

    private static final SectionNameFunction INSTANCE = new SectionNameFunction();
    private SectionNameFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        // Yields null if setSectionName has not yet run on this section.
        SettingsSection section = (SettingsSection) o;
        return section.getName();
    }

}
