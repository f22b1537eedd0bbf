/*
 * Implements SettingsRepository by forwarding each call to one of four specialised repositories or
 * to the navigation section holder, and holds no state beyond these delegates. The three category
 * getters wrap the given section type in a fresh TenantSectionContentRequest. The matching
 * repository then pairs that same type with the response when mapping it to a SettingsSection.
 * getSettings uses a request built with no section type and yields a StatusStore, while category
 * state changes pass straight through to NotificationsSettingsRepository.
 */
package quavatro.co.uk.schooljotter.settings.data.sections;

import android.databinding.ObservableList;

import io.reactivex.Observable;

import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.CategoryStateChangeResponse;
import quavatro.co.uk.schooljotter.settings.data.network.requests.CategoryStateChangeRequest;
import quavatro.co.uk.schooljotter.settings.data.network.requests.TenantSectionContentRequest;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;
import quavatro.co.uk.schooljotter.settings.repository.SettingsRepository;

public class SettingsDataRepository implements SettingsRepository {

  private NavigationSectionHolder sectionsNavigator;
  private AlertCategoriesRepository alertCategoriesRepository;
  private NewsCategoriesRepository newsCategoriesRepository;
  private NewslettersCategoriesRepository newslettersCategoriesRepository;
  private NotificationsSettingsRepository notificationsSettingsRepository;

  /**
   * No dependency is null-checked, so a null delegate fails only when the method that uses it is
   * first called.
   */
  public SettingsDataRepository(AlertCategoriesRepository alertCategoriesRepository,
                                NewsCategoriesRepository newsCategoriesRepository,
                                NewslettersCategoriesRepository newslettersCategoriesRepository,
                                NotificationsSettingsRepository notificationsSettingsRepository,
                                NavigationSectionHolder navigationSectionHolder) {
    this.sectionsNavigator = navigationSectionHolder;
    this.alertCategoriesRepository = alertCategoriesRepository;
    this.newsCategoriesRepository = newsCategoriesRepository;
    this.newslettersCategoriesRepository = newslettersCategoriesRepository;
    this.notificationsSettingsRepository = notificationsSettingsRepository;
  }

  @Override
  public Observable<SettingsSection> getAlertCategories(ValueHolder sectionType) {
    // A new request is built per call. The section type passed here is the value the map function
    // pairs with the response before transforming it.
    return alertCategoriesRepository.loadAlertCategories(new TenantSectionContentRequest(sectionType));
  }

  @Override
  public Observable<SettingsSection> getNewsCategories(ValueHolder sectionType) {
    return newsCategoriesRepository.loadNewsCategories(new TenantSectionContentRequest(sectionType));
  }

  @Override
  public Observable<SettingsSection> getNewsletterCategories(ValueHolder sectionType) {
    return newslettersCategoriesRepository.loadNewslettersCategories(new TenantSectionContentRequest(sectionType));
  }

  @Override
  public Observable<StatusStore> getSettings() {
    // Built with the no-argument request, so no section type is set; each response is mapped into
    // one StatusStore.
    return notificationsSettingsRepository.loadNotificationsSettings(new TenantSectionContentRequest());
  }

  @Override
  public Observable<CategoryStateChangeResponse> changeCategoryState(CategoryStateChangeRequest categoryRequest) {
    // The request's disable flag decides the endpoint inside the delegate, and the response is
    // returned unmapped.
    return notificationsSettingsRepository.changeCategoryState(categoryRequest);
  }

  @Override
  public ObservableList<NavigationSection> getNavigationSection() {
    // Returns the holder's list as given; no copy is made here.
    return sectionsNavigator.getPrimarySections();
  }
}
