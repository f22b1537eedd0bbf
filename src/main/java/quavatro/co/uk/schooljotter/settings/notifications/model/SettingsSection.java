/*
 * Mutable section model holding a key, a display name and its notification categories.
 * SectionSettingsUseCase sets the name and updates the categories in place after loading.
 */
package quavatro.co.uk.schooljotter.settings.notifications.model;

import java.util.List;

import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.data.entity.NotificationSectionCategory;

public class SettingsSection {
    /**
     * Its value is the section key, such as alerts, which is used to look up both the status and
     * the display name.
     */
    private ValueHolder key;
    private String name;
    private List<NotificationSectionCategory> categories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NotificationSectionCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<NotificationSectionCategory> categories) {
        this.categories = categories;
    }

    public ValueHolder getKey() {
        return key;
    }

    public void setKey(ValueHolder key) {
        this.key = key;
    }
}
