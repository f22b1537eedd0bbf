/*
 * Dagger members injector for NewsDetailsViewModelImpl: injectMembers assigns its dateFormatter
 * and imageResizer fields from the two providers given at construction, calling each provider once
 * per injection. newInjector is the static factory that builds it from the same two providers.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import dagger.MembersInjector;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public final class NewsDetailsViewModelInjector implements MembersInjector<NewsDetailsViewModelImpl> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<UrlProcessor> imageResizerProvider;

  public NewsDetailsViewModelInjector(
      Provider<DateFormatter> dateFormatterProvider, Provider<UrlProcessor> imageResizerProvider) {
    // Null providers are rejected here only when the JVM runs with assertions enabled.
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
    assert imageResizerProvider != null;
    this.imageResizerProvider = imageResizerProvider;
  }

  @Override
  public void injectMembers(NewsDetailsViewModelImpl instance) {
    // A null instance fails with an explicit message before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dateFormatter = dateFormatterProvider.get();
    instance.imageResizer = imageResizerProvider.get();
  }

  public static MembersInjector<NewsDetailsViewModelImpl> newInjector(
      Provider<DateFormatter> dateFormatterProvider, Provider<UrlProcessor> imageResizerProvider) {
    return new NewsDetailsViewModelInjector(dateFormatterProvider, imageResizerProvider);
  }
}
