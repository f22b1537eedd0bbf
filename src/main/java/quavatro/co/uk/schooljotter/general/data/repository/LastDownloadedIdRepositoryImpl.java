/*
 * Writes a section's last downloaded id through LastDownloadedIdStore, wrapped in an RxJava
 * Completable so the write runs on whatever scheduler the subscriber uses.
 */
package quavatro.co.uk.schooljotter.general.data.repository;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import quavatro.co.uk.schooljotter.general.data.repository.datasource.LastDownloadedIdStore;

/**
 * The id is written when the returned Completable is subscribed, not when it is built.
 */
public class LastDownloadedIdRepositoryImpl implements LastDownloadedIdRepository {

    private final LastDownloadedIdStore store;

    public LastDownloadedIdRepositoryImpl(LastDownloadedIdStore store) {
        this.store = store;
    }

    @Override
    public Completable setLastDownloadedId(final String section, final int id) {
        // Each subscription runs the write again. An exception from the store reaches the
        // subscriber as onError instead of being thrown to the caller.
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                store.setLastDownloadedId(section, id);
            }
        });
    }
}
