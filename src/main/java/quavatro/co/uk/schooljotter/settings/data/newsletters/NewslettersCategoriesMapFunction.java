/*
 * Adapts NewslettersCategoriesRepository's transformer into an RxJava map Function from
 * SectionCategoriesResponse to SettingsSection. It captures the request used for the API call.
 * Each response is paired with that request's section type before it is transformed, so the result
 * matches what the caller requested.
 */
package quavatro.co.uk.schooljotter.settings.data.newsletters;

import android.util.Pair;

import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.data.network.requests.TenantSectionContentRequest;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

final class NewslettersCategoriesMapFunction implements Function {

  private final NewslettersCategoriesRepository repository;
  private final TenantSectionContentRequest tenantContentRequest;

  private NewslettersCategoriesMapFunction(NewslettersCategoriesRepository repository, TenantSectionContentRequest tenantContentRequest) {
    this.repository = repository;
    this.tenantContentRequest = tenantContentRequest;
  }

  public static Function create(NewslettersCategoriesRepository repository, TenantSectionContentRequest tenantContentRequest) {
    return new NewslettersCategoriesMapFunction(repository, tenantContentRequest);
  }

  // Pairs the response with the requested section type before transforming it
  @Override
  public Object apply(Object o) throws Exception {
    SectionCategoriesResponse data = (SectionCategoriesResponse) o;
    // The transformer is fetched from the repository's package-private field when each response is
    // mapped, not when create is called. A value that is not a SectionCategoriesResponse fails the
    // cast above, and RxJava passes that exception downstream as an error.
    SettingsSection newslettersSection = repository.transformer.transform(Pair.create(data, tenantContentRequest.getSectionType()));

    return newslettersSection;
  }
}
