/*
 * Adapts MainActivityModule.provideAppBarViewModel to a Provider. get() resolves the progress bar
 * provider, then the section holder provider, and passes both to the module, rejecting a null
 * result with a NullPointerException. No instance is kept, so each get() yields a new app bar view
 * model unless the caller caches it, as the component does.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public final class ProvideAppBarViewModelFactory implements Factory<AppBarViewModel> {
  private final MainActivityModule module;

  private final Provider<ProgressBarViewModel> progressBarProvider;

  private final Provider<NavigationSectionHolder> sectionRepositoryProvider;

  public ProvideAppBarViewModelFactory(
      MainActivityModule module,
      Provider<ProgressBarViewModel> progressBarProvider,
      Provider<NavigationSectionHolder> sectionRepositoryProvider) {
    // The asserts only fire when assertions are enabled. Otherwise a null argument surfaces as a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert progressBarProvider != null;
    this.progressBarProvider = progressBarProvider;
    assert sectionRepositoryProvider != null;
    this.sectionRepositoryProvider = sectionRepositoryProvider;
  }

  @Override
  public AppBarViewModel get() {
    // With the component's providers, repeated calls reuse one cached progress bar but fetch the
    // section holder from the AppComponent each time.
    return Preconditions.checkNotNull(
        module.provideAppBarViewModel(
            progressBarProvider.get(), sectionRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppBarViewModel> create(
      MainActivityModule module,
      Provider<ProgressBarViewModel> progressBarProvider,
      Provider<NavigationSectionHolder> sectionRepositoryProvider) {
    return new ProvideAppBarViewModelFactory(
        module, progressBarProvider, sectionRepositoryProvider);
  }
}
