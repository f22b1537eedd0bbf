package quavatro.co.uk.schooljotter.settings.repository;

import android.a.o;

import io.b.l;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.CategoryStateChangeResponse;
import quavatro.co.uk.schooljotter.settings.data.network.requests.CategoryStateChangeRequest;

/**
 Interface for settings repository
 */
public interface SettingsRepository {

    l<StatusStore> getSettings();

    /**
     * The ValueHolder carries the parameters for the lookup, as it does for the edit and delete
     * variants below.
     */
    l<SettingsSection> getCategory(ValueHolder valueHolder);

    /**
     * Takes a CategoryStateChangeRequest. SaveSettingsParams is a separate type and is not
     * accepted here.
     */
    l<CategoryStateChangeResponse> changeCategoryState(CategoryStateChangeRequest categoryUpdateParams);

    o<NavigationSection> getNavigationSection();

    /**
     * @param valueHolder params holder
     * @return {@link SettingsSection} object
     */
    l<SettingsSection> getCategoryForEdit(ValueHolder valueHolder);

    /**
     * @param valueHolder params holder
     * @return {@link SettingsSection} object
     */
    l<SettingsSection> getCategoryForDelete(ValueHolder valueHolder);
}
