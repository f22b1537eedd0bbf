/*
 * Runs as the doOnNext side step for each remote page. It hands the remote alerts, plus the
 * cache's current view up to the requested page, to the repository, which merges, dedupes, sorts
 * and stores them back in the cache.
 */
package quavatro.co.uk.schooljotter.alerts.data.repository;

import io.reactivex.functions.Consumer;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.request.PageRequest;

final class MergeCacheConsumer implements Consumer {
    private final AlertsRepository repository;
    private final int pageSize;
    private final PageRequest pageRequest;

    private MergeCacheConsumer(AlertsRepository repository, int pageSize, PageRequest pageRequest) {
        this.repository = repository;
        this.pageSize = pageSize;
        this.pageRequest = pageRequest;
    }

    public static Consumer create(AlertsRepository repository, int pageSize, PageRequest pageRequest) {
        return new MergeCacheConsumer(repository, pageSize, pageRequest);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cache is read when each page arrives, not when fetchAlerts was called; the pipeline
        // runs over in-memory lists, so the cache is updated before FetchCacheFunction reads it.
        this.repository.mergeAndSave((List<Alert>) o,
                this.repository.cache.getPage(this.pageSize, this.pageRequest.getPage()), this.pageRequest);
    }
}
