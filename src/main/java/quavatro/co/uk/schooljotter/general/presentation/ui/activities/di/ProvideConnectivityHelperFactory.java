/*
 * Supplies the LastIdStore by resolving a context and a preference store on every get() and
 * handing both to MainActivityModule.provideLastIdStore. The factory keeps only the module and the
 * two providers, so reusing the store depends on the caller caching it.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;

/**
 * Builds the LastIdStore from a context and a PreferenceStore. In the component, that store comes
 * from getSharedPreferencesStore(), not from getPreferenceStore().
 */
public final class ProvideConnectivityHelperFactory
    implements Factory<LastIdStore> {
  private final MainActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  public ProvideConnectivityHelperFactory(
      MainActivityModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider) {
    // Only checked with assertions enabled; otherwise a null input surfaces as a
    // NullPointerException at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LastIdStore get() {
    // The context is resolved before the store, and a null LastIdStore from the module raises a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideLastIdStore(contextProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastIdStore> create(
      MainActivityModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new ProvideConnectivityHelperFactory(
        module, contextProvider, preferencesProvider);
  }
}
