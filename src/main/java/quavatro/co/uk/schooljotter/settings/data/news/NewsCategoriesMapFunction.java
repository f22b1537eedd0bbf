/*
 * Adapts NewsCategoriesRepository's transformer into an RxJava map Function that turns a
 * SectionCategoriesResponse into a SettingsSection. The request captured at creation supplies the
 * section type paired with every response, so the mapped section carries the type the caller asked
 * for.
 */
package quavatro.co.uk.schooljotter.settings.data.news;

import android.util.Pair;

import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.data.network.requests.TenantSectionContentRequest;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

final class NewsCategoriesMapFunction implements Function {

  private final NewsCategoriesRepository repository;
  private final TenantSectionContentRequest tenantContentRequest;

  private NewsCategoriesMapFunction(NewsCategoriesRepository repository, TenantSectionContentRequest tenantContentRequest) {
    this.repository = repository;
    this.tenantContentRequest = tenantContentRequest;
  }

  public static Function create(NewsCategoriesRepository repository, TenantSectionContentRequest tenantContentRequest) {
    return new NewsCategoriesMapFunction(repository, tenantContentRequest);
  }

  // Pairs the response with the requested section type before transforming it
  @Override
  public Object apply(Object o) throws Exception {
    SectionCategoriesResponse data = (SectionCategoriesResponse) o;
    // The transformer is looked up on the repository at each call, so it is whatever that
    // non-final field holds when a response arrives.
    SettingsSection newsSection = repository.transformer.transform(Pair.create(data, tenantContentRequest.getSectionType()));

    return newsSection;
  }
}
