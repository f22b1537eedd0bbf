/*
 * Builds a LoaderItemViewModel by taking a Context from the injected provider and passing it to
 * PresentationModule.provideLoaderItemViewModel, which creates a new view model per call.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

public final class LoaderItemViewModelProvider implements Factory {
  private final PresentationModule module;
  private final Provider<Context> contextProvider;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideLoaderItemViewModel();
  }

  public LoaderItemViewModelProvider(PresentationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @SuppressWarnings("unchecked")
  public LoaderItemViewModel provideLoaderItemViewModel() {
    // The Context provider is asked on every call, so each view model receives whatever Context
    // that provider returns at that moment; a null model throws NullPointerException.
    return Preconditions.checkNotNull(module.provideLoaderItemViewModel(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoaderItemViewModel> create(PresentationModule module, Provider<Context> contextProvider) {
    return new LoaderItemViewModelProvider(module, contextProvider);
  }
}
