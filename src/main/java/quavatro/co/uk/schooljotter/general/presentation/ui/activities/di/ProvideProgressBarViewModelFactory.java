/*
 * Creates the progress bar view model from a context. get() resolves the context provider, calls
 * MainActivityModule.provideProgressBarViewModel and rejects a null result.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;

public final class ProvideProgressBarViewModelFactory
    implements Factory<ProgressBarViewModel> {
  private final MainActivityModule module;

  private final Provider<Context> contextProvider;

  public ProvideProgressBarViewModelFactory(
      MainActivityModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressBarViewModel get() {
    // Not memoized here. In the component this factory sits inside DoubleCheck, so the app bar
    // factory, its only user there, sees one progress bar per component.
    return Preconditions.checkNotNull(
        module.provideProgressBarViewModel(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressBarViewModel> create(
      MainActivityModule module, Provider<Context> contextProvider) {
    return new ProvideProgressBarViewModelFactory(module, contextProvider);
  }
}
