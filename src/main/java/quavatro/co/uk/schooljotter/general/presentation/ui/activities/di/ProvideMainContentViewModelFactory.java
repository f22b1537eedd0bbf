/*
 * Supplies the main content view model by resolving Resources on each get() and passing them to
 * MainActivityModule.provideMainContentViewModel. It caches nothing, and a null result becomes a
 * NullPointerException.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainContentViewModel;

public final class ProvideMainContentViewModelFactory
    implements Factory<MainContentViewModel> {
  private final MainActivityModule module;

  private final Provider<Resources> resourcesProvider;

  public ProvideMainContentViewModelFactory(
      MainActivityModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainContentViewModel get() {
    // In the component, resourcesProvider already rejects a null Resources, so this call receives
    // a non-null value there.
    return Preconditions.checkNotNull(
        module.provideMainContentViewModel(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContentViewModel> create(
      MainActivityModule module, Provider<Resources> resourcesProvider) {
    return new ProvideMainContentViewModelFactory(module, resourcesProvider);
  }
}
