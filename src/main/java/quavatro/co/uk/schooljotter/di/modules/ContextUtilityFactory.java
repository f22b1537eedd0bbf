/*
 * Supplies a PreferenceStore by passing the provider's Context to the static
 * UtilityModule.providePreferenceStore; AltContextUtilityFactory takes the same input but goes
 * through provideSharedPreferencesStore instead.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

public final class ContextUtilityFactory implements Factory<PreferenceStore> {
  private final Provider<Context> provider;

  public ContextUtilityFactory(Provider<Context> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PreferenceStore get() {
    return providePreferenceStore();
  }

  public PreferenceStore providePreferenceStore() {
    // The Context is fetched from the provider on each call, and a null store is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(UtilityModule.providePreferenceStore(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(Provider<Context> provider) {
    return new ContextUtilityFactory(provider);
  }
}
