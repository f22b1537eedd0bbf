/*
 * Factory that turns the module's provide method into a provider. Each get asks the URL processor
 * provider for an instance and passes it to the module, rejecting a null result. The component
 * wraps this factory in DoubleCheck, so the module runs once per component.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.fragments.di;

import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.ImageFragmentViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public final class ImageFragmentViewModelFactory implements dagger.internal.Factory<ImageFragmentViewModel> {
  private final ImageFragmentModule module;

  private final javax.inject.Provider<UrlProcessor> utilityProvider;

  public ImageFragmentViewModelFactory(
      ImageFragmentModule module, javax.inject.Provider<UrlProcessor> utilityProvider) {
    // Both asserts run only with assertions enabled. Otherwise null arguments are stored, and get
    // fails later.
    assert module != null;
    this.module = module;
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public ImageFragmentViewModel get() {
    return createViewModel();
  }

  public static dagger.internal.Factory<ImageFragmentViewModel> create(
      ImageFragmentModule module, javax.inject.Provider<UrlProcessor> utilityProvider) {
    return new ImageFragmentViewModelFactory(module, utilityProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below, instead of
   * injecting null.
   */
  public ImageFragmentViewModel createViewModel() {
    return Preconditions.checkNotNull(
        module.provideViewModel(utilityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
