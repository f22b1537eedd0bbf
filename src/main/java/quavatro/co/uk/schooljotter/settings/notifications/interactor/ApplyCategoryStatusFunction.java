/*
 * Takes one settings section, fills in its display name and the enabled state of each of its
 * categories, and returns it. The status it applies is the one stored under the section's key
 * value. CombineSettingsFunction creates one of these per status store and runs it over every
 * fetched section.
 */
package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import com.annimon.stream.function.Function;

import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.SingleSectionStatus;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;

final class ApplyCategoryStatusFunction implements Function {

    private final SectionSettingsUseCase useCase;
    private final StatusStore store;

    private ApplyCategoryStatusFunction(SectionSettingsUseCase useCase, StatusStore store) {
        this.useCase = useCase;
        this.store = store;
    }

    public static Function create(SectionSettingsUseCase useCase,
                                              StatusStore store) {
        return new ApplyCategoryStatusFunction(useCase, store);
    }

    @Override
    public Object apply(Object o) {
        // The section is changed in place and returned, so later stream steps see the same
        // objects. There must be a status stored under its key value.
        SettingsSection section = (SettingsSection) o;
        SingleSectionStatus status = store.getStatus(section.getKey().getValue());
        useCase.setSectionName(section);
        useCase.applyCategoryStatus(section, status);
        return section;
    }
}
