package quavatro.co.uk.schooljotter.settings.repository;

import android.databinding.ObservableList;

import io.reactivex.Observable;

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

    Observable<StatusStore> getSettings();

    /**
     * The ValueHolder carries the parameters for the lookup, as it does for the news and newsletter
     * variants below.
     */
    Observable<SettingsSection> getAlertCategories(ValueHolder valueHolder);

    /**
     * Takes a CategoryStateChangeRequest. SaveSettingsParams is a separate type and is not
     * accepted here.
     */
    Observable<CategoryStateChangeResponse> changeCategoryState(CategoryStateChangeRequest categoryUpdateParams);

    ObservableList<NavigationSection> getNavigationSection();

    /**
     * @param valueHolder params holder
     * @return {@link SettingsSection} object
     */
    Observable<SettingsSection> getNewsCategories(ValueHolder valueHolder);

    /**
     * @param valueHolder params holder
     * @return {@link SettingsSection} object
     */
    Observable<SettingsSection> getNewsletterCategories(ValueHolder valueHolder);
}
