/*
 * Supplies a CategoryAdapter from SettingsModule.provideSettingsCache, creating a new one on each
 * get(). SettingsComponent caches it with DoubleCheck.
 */
package quavatro.co.uk.schooljotter.settings.di;

import quavatro.co.uk.schooljotter.settings.view.CategoryAdapter;

public final class SettingsPresenterFactory implements dagger.internal.Factory<CategoryAdapter> {
    private final SettingsModule settingsModule;

    public SettingsPresenterFactory(SettingsModule settingsModule) {
        assert settingsModule != null;
        this.settingsModule = settingsModule;
    }

    @Override
    public CategoryAdapter get() {
        return provideSettingsCache();
    }

    public static dagger.internal.Factory<CategoryAdapter>
    create(SettingsModule settingsModule) {
        return new SettingsPresenterFactory(settingsModule);
    }

    /**
     * A null from the module raises NullPointerException.
     */
    public CategoryAdapter provideSettingsCache() {
        return dagger.internal.Preconditions.checkNotNull(
                settingsModule.provideSettingsCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
