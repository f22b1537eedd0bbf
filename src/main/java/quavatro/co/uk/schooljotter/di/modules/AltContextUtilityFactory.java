/*
 * Supplies a PreferenceStore by passing the Context from its provider to the static
 * UtilityModule.provideSharedPreferencesStore, rejecting a null result with a
 * NullPointerException.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

/**
 * Same input as ContextUtilityFactory, but it calls provideSharedPreferencesStore, so the two
 * PreferenceStore results can differ.
 */
public final class AltContextUtilityFactory implements Factory<PreferenceStore> {
  /**
   * Read once per get(); the factory keeps no Context of its own, so whatever the provider returns
   * at call time is the one used.
   */
  private final Provider<Context> provider;

  public AltContextUtilityFactory(Provider<Context> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PreferenceStore get() {
    return provideSharedPreferencesStore();
  }

  public PreferenceStore provideSharedPreferencesStore() {
    return Preconditions.checkNotNull(UtilityModule.provideSharedPreferencesStore(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(Provider<Context> provider) {
    return new AltContextUtilityFactory(provider);
  }
}
