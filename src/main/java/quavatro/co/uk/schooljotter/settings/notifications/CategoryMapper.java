/*
 * Turns SectionSettings into section and category view models for the notifications screen.
 * toSections streams the keys of the settings map through PageFunction, which calls toSection with
 * each key and its SettingsSection. toSection then streams that section's categories through
 * SectionFunction, which builds one NotificationCategoryViewModel per category from the mapper's
 * source and label. transform(List) applies toSections to each element through CategoryFunction,
 * and each level returns an empty list when its input map or list is null.
 */
package quavatro.co.uk.schooljotter.settings.notifications;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.settings.data.entity.NotificationSectionCategory;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.saveparams.SaveSettingsParams;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationCategoryViewModel;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;

/**
 * Class transforms the data from {@link SectionSettings} to the {@link NotificationSectionViewModel}
 */
public class CategoryMapper implements DataTransformer {

    /**
     * Passed unchanged to every category view model; it is package-private, like label, so
     * SectionFunction can read it.
     */
    CompletableUseCase<SaveSettingsParams> source;
    String label;

    @Override
    public Object transform(Object object) {
        return toSections((SectionSettings) object);
    }

    public CategoryMapper(CompletableUseCase<SaveSettingsParams> source, String label) {
        this.source = source;
        this.label = label;
    }

    /**
     * Section order follows the map's key-set iteration order: keys "Alerts" and "News" give two
     * sections, each titled with its key.
     */
    public List<NotificationSectionViewModel> toSections(SectionSettings settings) {
        List<NotificationSectionViewModel> sections = new ArrayList<>();
        Map<String, SettingsSection> sectionsMap = settings.getSettings();
        if (sectionsMap != null) {
            Object result = Stream.of(sectionsMap.keySet()).map(PageFunction.create(this, sectionsMap)).collect(com.annimon.stream.Collectors.toList());
            sections.addAll((Collection<? extends NotificationSectionViewModel>) result);
        }
        return sections;
    }

    /**
     * Maps every {@link SectionSettings} of the list to its list of sections
     */
    @Override
    public List transform(List settingsList) {
        List items = new ArrayList<>();
        if (settingsList != null) {
            // The result is a list of lists: two SectionSettings elements give two entries, each
            // holding the section list of one element.
            Object result = Stream.of(settingsList).map(CategoryFunction.create(this)).collect(com.annimon.stream.Collectors.toList());
            items.addAll((Collection) result);
        }
        return items;
    }

    /*package*/ NotificationSectionViewModel toSection(String title, SettingsSection data) {
        // Called by PageFunction with a map key as the title; the categories are mapped before the
        // section is built.
        List<NotificationCategoryViewModel> categories = toCategories(data.getCategories());
        return new NotificationSectionViewModel(title, categories);
    }

    private List<NotificationCategoryViewModel> toCategories(List<NotificationSectionCategory> categories) {
        List<NotificationCategoryViewModel> categoryViewModels = new ArrayList<>();
        if (categories != null) {
            Object result = Stream.of(categories).map(SectionFunction.create(this)).collect(com.annimon.stream.Collectors.toList());
            categoryViewModels.addAll((Collection<? extends NotificationCategoryViewModel>) result);
        }
        return categoryViewModels;
    }
}
