/*
 * Builds the settings objects from their dependencies: the data repository, the use cases that
 * load and save settings, the mapper from settings to view models, and a category adapter. Each
 * method makes a new object per call and the module keeps no state. The factories in this package
 * call these package-private methods, and SettingsComponent caches what they return.
 */
package quavatro.co.uk.schooljotter.settings.di;

import android.content.res.Resources;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.settings.data.sections.SettingsDataRepository;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;
import quavatro.co.uk.schooljotter.settings.notifications.interactor.CategoryStateChangeUseCase;
import quavatro.co.uk.schooljotter.settings.notifications.interactor.SectionSettingsUseCase;
import quavatro.co.uk.schooljotter.settings.saveparams.SaveSettingsParams;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;
import quavatro.co.uk.schooljotter.settings.notifications.CategoryMapper;
import quavatro.co.uk.schooljotter.settings.view.CategoryAdapter;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;

public class SettingsModule {

    /**
     * Combines the three category repositories, the notification settings repository and the
     * navigation holder into one repository object.
     */
    SettingsDataRepository provideSettingsData(
            AlertCategoriesRepository alertCategoriesRepository,
            NewsCategoriesRepository newsCategoriesRepository,
            NewslettersCategoriesRepository newslettersCategoriesRepository,
            NotificationsSettingsRepository notificationsSettingsRepository,
            NavigationSectionHolder navigationSectionHolder) {
        return new SettingsDataRepository(
                alertCategoriesRepository,
                newsCategoriesRepository,
                newslettersCategoriesRepository,
                notificationsSettingsRepository,
                navigationSectionHolder);
    }

    /**
     * SectionSettingsUseCase takes the repository first, then the thread executor and the
     * post-execution thread.
     */
    ObservableUseCase<SectionSettings, Void> provideSettingsUseCase(
            SettingsDataRepository settingsDataRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new SectionSettingsUseCase(
                settingsDataRepository,
                threadExecutor,
                postExecutionThread);
    }

    /**
     * CategoryStateChangeUseCase takes the two executors first and the repository last, the
     * reverse of SectionSettingsUseCase; keep this order if either constructor changes.
     */
    CompletableUseCase<SaveSettingsParams> provideSaveUseCase(
            SettingsDataRepository settingsDataRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new CategoryStateChangeUseCase(
                threadExecutor,
                postExecutionThread,
                settingsDataRepository);
    }

    /**
     * Looks up settings_saving_error once, here, and gives the resulting String to CategoryMapper
     * along with the save use case. Since the component caches the mapper, a configuration change
     * after creation leaves its text as it was.
     */
    DataTransformer<SectionSettings, List<NotificationSectionViewModel>> provideSaveErrorHandler(
            final CompletableUseCase<SaveSettingsParams> saveUseCase,
            final Resources resources) {
        return new CategoryMapper(saveUseCase,
                resources.getString(R.string.settings_saving_error));
    }

    /**
     * Each call creates a new adapter over a new empty ArrayList, so separate adapters start with
     * separate lists.
     */
    CategoryAdapter provideSettingsCache() {
        return new CategoryAdapter(new ArrayList<>());
    }

}
