/*
 * Joins the collected section list with the status store. It applies each section's status and
 * display name, then wraps the sections in a SectionSettings keyed by display name.
 */
package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import com.annimon.stream.Stream;

import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;

final class CombineSettingsFunction implements BiFunction {

    private final SectionSettingsUseCase useCase;

    private CombineSettingsFunction(SectionSettingsUseCase useCase) {
        this.useCase = useCase;
    }

    public static BiFunction create(SectionSettingsUseCase useCase) {
        return new CombineSettingsFunction(useCase);
    }

    @Override
    public Object apply(Object o, Object o2) throws Exception {
        List<SettingsSection> sections = (List<SettingsSection>) o;
        StatusStore statusStore = (StatusStore) o2;
        // Mapping runs before collecting, so SectionNameFunction sees names that
        // ApplyCategoryStatusFunction has already set. For example, the section with key alerts is
        // stored under notices, and the others under their own key.
        Map<String, SettingsSection> settings = (Map<String, SettingsSection>) Stream.of(sections)
                .map(ApplyCategoryStatusFunction.create(useCase, statusStore))
                .collect(com.annimon.stream.Collectors.toMap(SectionNameFunction.getInstance()));
        return SectionSettings.builder()
                .settings(settings)
                .build();
    }
}
