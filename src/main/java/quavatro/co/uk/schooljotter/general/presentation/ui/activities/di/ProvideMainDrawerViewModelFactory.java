/*
 * Produces the drawer view model. get() resolves a context and then the section holder and passes
 * them to MainActivityModule.provideMainDrawerViewModel, throwing a NullPointerException if the
 * module returns null. No instance is remembered, so the caller decides whether the drawer is
 * shared.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainDrawerViewModel;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public final class ProvideMainDrawerViewModelFactory
    implements Factory<MainDrawerViewModel> {
  private final MainActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NavigationSectionHolder> sectionRepositoryProvider;

  public ProvideMainDrawerViewModelFactory(
      MainActivityModule module,
      Provider<Context> contextProvider,
      Provider<NavigationSectionHolder> sectionRepositoryProvider) {
    // Only enforced with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sectionRepositoryProvider != null;
    this.sectionRepositoryProvider = sectionRepositoryProvider;
  }

  @Override
  public MainDrawerViewModel get() {
    // With the component's providers, each call here fetches a section holder from the
    // AppComponent. The component still builds the drawer only once, because it wraps this factory
    // in DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideMainDrawerViewModel(
            contextProvider.get(), sectionRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDrawerViewModel> create(
      MainActivityModule module,
      Provider<Context> contextProvider,
      Provider<NavigationSectionHolder> sectionRepositoryProvider) {
    return new ProvideMainDrawerViewModelFactory(
        module, contextProvider, sectionRepositoryProvider);
  }
}
