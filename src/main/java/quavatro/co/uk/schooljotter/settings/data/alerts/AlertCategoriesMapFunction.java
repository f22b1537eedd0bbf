/*
 * Adapts a repository's transformer into an RxJava map Function that turns each
 * SectionCategoriesResponse into a SettingsSection. It keeps the request that produced the
 * response, so the section type the caller asked for travels with the data into the transformer.
 */
package quavatro.co.uk.schooljotter.settings.data.alerts;

import android.util.Pair;

import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.data.network.requests.TenantSectionContentRequest;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

final class AlertCategoriesMapFunction implements Function {

  private final AlertCategoriesRepository repository;
  private final TenantSectionContentRequest tenantContentRequest;

  private AlertCategoriesMapFunction(AlertCategoriesRepository repository, TenantSectionContentRequest tenantContentRequest) {
    this.repository = repository;
    this.tenantContentRequest = tenantContentRequest;
  }

  public static Function create(AlertCategoriesRepository repository, TenantSectionContentRequest tenantContentRequest) {
    return new AlertCategoriesMapFunction(repository, tenantContentRequest);
  }

  // Pairs the response with the requested section type before transforming it
  @Override
  public Object apply(Object o) throws Exception {
    SectionCategoriesResponse data = (SectionCategoriesResponse) o;
    // The transformer is read from the repository's non-final, package-private field on every
    // call. It is not captured when create runs.
    SettingsSection alertSection = repository.transformer.transform(Pair.create(data, tenantContentRequest.getSectionType()));

    return alertSection;
  }
}
