/*
 * Loads per-section notification status and sends category enable or disable changes. Both methods
 * encode their request object into a parameter map with the shared AnnotationFieldMapper before
 * calling SettingsApi. Loads are mapped into a StatusStore by NotificationsSettingsMapFunction
 * through the transformer field, while state changes return the API response unmapped.
 */
package quavatro.co.uk.schooljotter.settings.data.notifications;

import io.reactivex.Observable;

import java.util.Map;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.CategoryStateChangeResponse;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;
import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;
import quavatro.co.uk.schooljotter.settings.data.network.requests.CategoryStateChangeRequest;
import quavatro.co.uk.schooljotter.settings.data.network.requests.TenantSectionContentRequest;

public class NotificationsSettingsRepository {

  private SettingsApi api;
  /**
   * Package-private; NotificationsSettingsMapFunction reads it for each response.
   */
  DataTransformer<NotificationsSettingsResponse, StatusStore> transformer;
  private final AnnotationFieldMapper paramsEncoder;

  public NotificationsSettingsRepository(SettingsApi api,
                                         DataTransformer<NotificationsSettingsResponse, StatusStore> transformer,
                                         AnnotationFieldMapper paramsEncoder) {
    this.api = api;
    this.transformer = transformer;
    this.paramsEncoder = paramsEncoder;
  }

  public Observable<StatusStore> loadNotificationsSettings(TenantSectionContentRequest tenantContentRequest) {
    Map<String, String> params = paramsEncoder.toMap(tenantContentRequest);
    // The map function holds only this repository, since the status mapping needs no section type,
    // unlike the category repositories.
    return api.receiveActualNotificationsSettings(params).map(NotificationsSettingsMapFunction.create(this));
  }

  public Observable<CategoryStateChangeResponse> changeCategoryState(CategoryStateChangeRequest categoryRequest) {
    Map<String, String> params = paramsEncoder.toMap(categoryRequest);
    // The request's own flag selects the endpoint: true calls disableCategory, false calls
    // enableCategories.
    return categoryRequest.isDisableRequest() ? api.disableCategory(params) : api.enableCategories(params);
  }
}
