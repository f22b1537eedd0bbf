/*
 * Fetches alert categories for one section type and maps the response into a SettingsSection.
 * loadAlertCategories encodes the request into parameters, calls SettingsApi, and maps each
 * emission through AlertCategoriesMapFunction, which reads this class's transformer field.
 */
package quavatro.co.uk.schooljotter.settings.data.alerts;

import android.util.Pair;

import io.reactivex.Observable;

import java.util.Map;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;
import quavatro.co.uk.schooljotter.settings.data.network.requests.TenantSectionContentRequest;

public class AlertCategoriesRepository {

  private SettingsApi api;
  /**
   * Package-private: AlertCategoriesMapFunction, in the same package, reads it directly on each
   * emission.
   */
  DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection> transformer;
  private final AnnotationFieldMapper paramsEncoder;

  public AlertCategoriesRepository(SettingsApi api,
                                   DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection> transformer,
                                   AnnotationFieldMapper paramsEncoder) {
    this.api = api;
    this.transformer = transformer;
    this.paramsEncoder = paramsEncoder;
  }

  public Observable<SettingsSection> loadAlertCategories(TenantSectionContentRequest tenantContentRequest) {
    // The same request feeds both this parameter map and the map function's section type, so the
    // emitted section is paired with the type that was requested.
    Map<String, String> params = paramsEncoder.toMap(tenantContentRequest);
    return api.getAlertCategories(params).map(AlertCategoriesMapFunction.create(this, tenantContentRequest));
  }
}
