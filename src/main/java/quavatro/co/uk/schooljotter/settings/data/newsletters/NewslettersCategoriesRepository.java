/*
 * Fetches newsletter categories for one section type and maps the response into a SettingsSection.
 * loadNewslettersCategories encodes the request with the shared AnnotationFieldMapper and calls
 * getNewslettersCategories on SettingsApi. It maps each emission through
 * NewslettersCategoriesMapFunction, which reads the transformer held here.
 */
package quavatro.co.uk.schooljotter.settings.data.newsletters;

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

public class NewslettersCategoriesRepository {

  private SettingsApi api;
  /**
   * Package-private and non-final; NewslettersCategoriesMapFunction reads it on every emitted
   * response, so replacing it affects the mapping of later emissions.
   */
  DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection> transformer;
  private final AnnotationFieldMapper paramsEncoder;

  public NewslettersCategoriesRepository(SettingsApi api,
                                         DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection> transformer,
                                         AnnotationFieldMapper paramsEncoder) {
    this.api = api;
    this.transformer = transformer;
    this.paramsEncoder = paramsEncoder;
  }

  public Observable<SettingsSection> loadNewslettersCategories(TenantSectionContentRequest tenantContentRequest) {
    // Encoded from the same request object that the map function later uses for the section type.
    Map<String, String> params = paramsEncoder.toMap(tenantContentRequest);
    return api.getNewslettersCategories(params).map(NewslettersCategoriesMapFunction.create(this, tenantContentRequest));
  }
}
