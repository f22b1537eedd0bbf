/*
 * Builds a LinksAdapter on each get() by taking a LinksListViewModel from the supplied provider
 * and passing it to LinksModule.provideAdapter. DaggerLinksComponent wraps this factory in
 * DoubleCheck, so one adapter is created per component.
 */
package quavatro.co.uk.schooljotter.links.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.links.ui.LinksAdapter;
import quavatro.co.uk.schooljotter.links.presentation.LinksListViewModel;

public final class AdapterFactory implements Factory<LinksAdapter> {
  private final LinksModule module;

  private final Provider<LinksListViewModel> linksViewModelProvider;

  public AdapterFactory(
      LinksModule module, Provider<LinksListViewModel> linksViewModelProvider) {
    assert module != null;
    this.module = module;
    assert linksViewModelProvider != null;
    this.linksViewModelProvider = linksViewModelProvider;
  }

  @Override
  public LinksAdapter get() {
    // The view model is fetched before the module is called. A null adapter from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAdapter(linksViewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinksAdapter> create(
      LinksModule module, Provider<LinksListViewModel> linksViewModelProvider) {
    return new AdapterFactory(module, linksViewModelProvider);
  }
}
