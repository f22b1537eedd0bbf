package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

/**
 * Combines a preference store with an Integer from its own provider to build a SettingsStore.
 */
public final class ResourceFactory implements Factory<SettingsStore> {
    private final DataModule module;
    private final Provider<PreferenceStore> utilitySource;
    private final Provider<Integer> resourceIdSource;

    public ResourceFactory(DataModule module, Provider<PreferenceStore> utilitySource, Provider<Integer> resourceIdSource) {
        assert module != null;
        this.module = module;
        assert utilitySource != null;
        this.utilitySource = utilitySource;
        assert resourceIdSource != null;
        this.resourceIdSource = resourceIdSource;
    }

    @Override
    public SettingsStore get() {
        // Both providers resolve on every call, the preference store first. A null SettingsStore
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSettingsStore(utilitySource.get(), resourceIdSource.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsStore> create(DataModule module,
                                                Provider<PreferenceStore> utilitySource,
                                                Provider<Integer> resourceIdSource) {
        return new ResourceFactory(module, utilitySource, resourceIdSource);
    }
}
