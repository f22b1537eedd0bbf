/*
 * Builds a SettingsStore from a PreferenceStore and an app version, passing both to
 * provideSettingsStore on a held DataModule. The Integer provider matches the int type that
 * ApplicationModule.provideAppVersion returns as 103, so when wired to it the store receives that
 * constant.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

public final class ResourceFactory implements Factory<SettingsStore> {
    private final DataModule module;
    private final Provider<PreferenceStore> preferenceStoreSource;
    /**
     * Resolved on each get() after the preference store, since arguments evaluate left to right.
     */
    private final Provider<Integer> appVersionSource;

    public ResourceFactory(DataModule module, Provider<PreferenceStore> preferenceStoreSource, Provider<Integer> appVersionSource) {
        assert module != null;
        this.module = module;
        assert preferenceStoreSource != null;
        this.preferenceStoreSource = preferenceStoreSource;
        assert appVersionSource != null;
        this.appVersionSource = appVersionSource;
    }

    @Override
    public SettingsStore get() {
        return Preconditions.checkNotNull(
                module.provideSettingsStore(preferenceStoreSource.get(), appVersionSource.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments follow the constructor's order. The module must be non-null because get() calls
     * through it.
     */
    public static Factory<SettingsStore> create(DataModule module,
                                                Provider<PreferenceStore> preferenceStoreSource,
                                                Provider<Integer> appVersionSource) {
        return new ResourceFactory(module, preferenceStoreSource, appVersionSource);
    }
}
