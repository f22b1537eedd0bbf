/*
 * Takes a LastDownloadedIdStore, the same type LocalStoreFactory produces, so the two factories
 * can be chained: a PreferenceStore becomes a store, and the store becomes a
 * LastDownloadedIdRepository.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepository;
import quavatro.co.uk.schooljotter.general.data.repository.datasource.LastDownloadedIdStore;

/**
 * Wraps a LastDownloadedIdStore provider and passes a freshly resolved store to the static DataModule method
 * on every get().
 */
public final class RepositoryFactory implements Factory<LastDownloadedIdRepository> {
    private final Provider<LastDownloadedIdStore> source;

    public RepositoryFactory(Provider<LastDownloadedIdStore> source) {
        assert source != null;
        this.source = source;
    }

    @Override
    public LastDownloadedIdRepository get() {
        // A null from provideLastDownloadedIdRepository becomes a NullPointerException carrying
        // this message instead of reaching the caller.
        return Preconditions.checkNotNull(DataModule.provideLastDownloadedIdRepository(source.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on each call. Two factories over one provider share only what that
     * provider shares.
     */
    public static Factory<LastDownloadedIdRepository> create(Provider<LastDownloadedIdStore> source) {
        return new RepositoryFactory(source);
    }
}
