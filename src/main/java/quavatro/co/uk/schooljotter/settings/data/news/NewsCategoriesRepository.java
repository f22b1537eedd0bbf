/*
 * Fetches news categories for one section type as a SettingsSection. loadNewsCategories encodes
 * the request into a parameter map and calls getNewsCategories on SettingsApi. It maps each
 * response through NewsCategoriesMapFunction, which reads this class's transformer and pairs the
 * response with the request's section type.
 */
package quavatro.co.uk.schooljotter.settings.data.news;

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

public class NewsCategoriesRepository {

  private SettingsApi api;
  /**
   * NewsCategoriesMapFunction, in this package, reads this field directly at mapping time.
   */
  DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection> transformer;
  private final AnnotationFieldMapper paramsEncoder;

  public NewsCategoriesRepository(SettingsApi api,
                                  DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection> transformer,
                                  AnnotationFieldMapper paramsEncoder) {
    this.api = api;
    this.transformer = transformer;
    this.paramsEncoder = paramsEncoder;
  }

  public Observable<SettingsSection> loadNewsCategories(TenantSectionContentRequest tenantContentRequest) {
    Map<String, String> params = paramsEncoder.toMap(tenantContentRequest);
    // The map function is given the same request that was encoded above, keeping the parameters
    // and the section type in step.
    return api.getNewsCategories(params).map(NewsCategoriesMapFunction.create(this, tenantContentRequest));
  }
}
