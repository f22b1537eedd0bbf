/*
 * Turns a PreferenceStore provider into a LastDownloadedIdStore. Each get() resolves the
 * preference store and passes it to the static DataModule.provideLastDownloadedIdStore, and fails
 * with NullPointerException if that method returns null.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.repository.datasource.LastDownloadedIdStore;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

public final class LocalStoreFactory implements Factory<LastDownloadedIdStore> {
    /**
     * Resolved on every get(), so the store passed along is whatever the provider yields at that
     * call.
     */
    private final Provider<PreferenceStore> source;

    public LocalStoreFactory(Provider<PreferenceStore> source) {
        assert source != null;
        this.source = source;
    }

    @Override
    public LastDownloadedIdStore get() {
        return Preconditions.checkNotNull(DataModule.provideLastDownloadedIdStore(source.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LastDownloadedIdStore> create(Provider<PreferenceStore> source) {
        return new LocalStoreFactory(source);
    }
}
