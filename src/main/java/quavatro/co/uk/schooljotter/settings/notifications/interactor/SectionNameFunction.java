package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import com.b.a.a.e;

import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

/**
 * Returns the section's name, which is null until setSectionName has run.
 */
final class SectionNameFunction implements e {

    private static final SectionNameFunction INSTANCE = new SectionNameFunction();
    private SectionNameFunction() {}

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        SettingsSection section = (SettingsSection) o;
        return section.getName();
    }

}
