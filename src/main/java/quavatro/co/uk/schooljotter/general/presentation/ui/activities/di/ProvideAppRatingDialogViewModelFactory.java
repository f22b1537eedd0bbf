/*
 * Turns MainActivityModule.provideAppRatingDialogViewModel into a Provider of the rating dialog
 * view model, passing the resolved inputs in the order context, preferences, device info. Nothing
 * is kept here, so each get() builds a new view model, and a null from the module fails with a
 * NullPointerException carrying the message shown.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppRatingDialogViewModel;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;

/**
 * Resolves context, preferences and device info on each get(). In the component, the preferences
 * come from getPreferenceStore() and the device info from getInfoLineSource().
 */
public final class ProvideAppRatingDialogViewModelFactory
    implements Factory<AppRatingDialogViewModel> {
  private final MainActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<InfoLineSource> deviceInfoProvider;

  public ProvideAppRatingDialogViewModelFactory(
      MainActivityModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<InfoLineSource> deviceInfoProvider) {
    // Only enforced with assertions enabled. Without them, a null provider or module fails at the
    // first get() instead.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public AppRatingDialogViewModel get() {
    // The component's other PreferenceStore provider has the same type, so passing it here would
    // compile. It would, however, hand the dialog the store from getSharedPreferencesStore()
    // instead.
    return Preconditions.checkNotNull(
        module.provideAppRatingDialogViewModel(
            contextProvider.get(), preferencesProvider.get(), deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned under the Factory type that DoubleCheck.provider accepts.
   */
  public static Factory<AppRatingDialogViewModel> create(
      MainActivityModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<InfoLineSource> deviceInfoProvider) {
    return new ProvideAppRatingDialogViewModelFactory(
        module, contextProvider, preferencesProvider, deviceInfoProvider);
  }
}
