/*
 * Builds the notification settings data in three steps: it fetches category lists for each section
 * the navigation enables, fetches the stored per-section statuses, and combines them into one
 * SectionSettings. The helper functions in this package call back into its package-private
 * methods. They use them to name sections, mark categories enabled and match navigation items. The
 * list of sources is rebuilt each time buildSettings runs, reading the navigation sections afresh.
 */
package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.data.entity.NotificationSectionCategory;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.SingleSectionStatus;
import quavatro.co.uk.schooljotter.settings.repository.SettingsRepository;

public class SectionSettingsUseCase extends ObservableUseCase<SectionSettings, Void> {

    /**
     * Section keys, matched against navigation id names and wrapped in ValueHolder for the
     * repository calls.
     */
    private static final String SETTING_ALERTS = "alerts";
    private static final String SETTING_NEWS = "news";
    private static final String SETTING_NEWSLETTER = "newsletters";

    private SettingsRepository repository;

    public SectionSettingsUseCase(
            SettingsRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SectionSettings> buildUseCaseObservable(Void aVoid) {
        return buildSettings();
    }

    private Observable<SectionSettings> buildSettings() {
        // Zip emits only when both the section list and the status store have produced a value. If
        // either completes without one, no settings are emitted.
        return Observable.zip(
                collectSections(),
                repository.getSettings(),
                CombineSettingsFunction.create(this)
        );
    }

    private Observable<List<SettingsSection>> collectSections() {
        // With no enabled section the source list is empty, and zip completes without emitting.
        return Observable.zip(createSectionObservables(), CollectSectionsFunction.getInstance());
    }

    private List<Observable<SettingsSection>> createSectionObservables() {
        List<Observable<SettingsSection>> categories = new ArrayList<>();
        // The order of these checks sets the order of the collected list.
        if (isSectionEnabled(SETTING_ALERTS)) {
            categories.add(repository.getAlertCategories(new ValueHolder(SETTING_ALERTS)));
        }
        if (isSectionEnabled(SETTING_NEWSLETTER)) {
            categories.add(repository.getNewsletterCategories(new ValueHolder(SETTING_NEWSLETTER)));
        }
        if (isSectionEnabled(SETTING_NEWS)) {
            categories.add(repository.getNewsCategories(new ValueHolder(SETTING_NEWS)));
        }
        return categories;
    }

    void setSectionName(SettingsSection section) {
        // Needs the section key to be set, since the name is derived from its value.
        section.setName(mapKeyToName(section.getKey().getValue()));
    }

    void applyCategoryStatus(SettingsSection section, SingleSectionStatus status) {
        // Besides the enabled flag, each category is stamped with the owning section's key value.
        for (NotificationSectionCategory category : section.getCategories()) {
            category.setEnabled(isCategoryEnabled(category.getId(), status));
            category.setSection(section.getKey().getValue());
        }
    }

    private boolean isCategoryEnabled(long categoryId, SingleSectionStatus status) {
        // A category counts as enabled unless its id is listed. With disabled ids [5], category 5
        // becomes disabled and category 7 enabled. The long id is boxed to Long for the lookup.
        return !status.getDisabledCategoryIds().contains(categoryId);
    }

    private boolean isSectionEnabled(final String sectionName) {
        // Scans the whole navigation list on every call, once per section key checked.
        return Stream.of(repository.getNavigationSection())
                .anyMatch(SectionIdPredicate.create(this, sectionName));
    }

    boolean isSectionType(NavigationSection section) {
        // TextUtils.isEmpty covers both null and empty types before the exact, case-sensitive
        // comparison.
        return !TextUtils.isEmpty(section.getType())
                && section.getType().equals("section");
    }

    boolean isSectionIdMatch(NavigationSection section, String sectionName) {
        // As with the type, a null or empty id name never matches.
        return !TextUtils.isEmpty(section.getIdName())
                && section.getIdName().equals(sectionName);
    }

    // The alerts section is listed under the name "notices"
    private String mapKeyToName(String key) {
        return key.equals(SETTING_ALERTS) ? "notices" : key;
    }


}
