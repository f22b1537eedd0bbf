package quavatro.co.uk.schooljotter.general.data.repository;

import io.reactivex.Completable;

/**
 * Remembers the id of the newest item downloaded for a section.
 */
public interface LastDownloadedIdRepository {

    Completable setLastDownloadedId(String section, int id);
}
