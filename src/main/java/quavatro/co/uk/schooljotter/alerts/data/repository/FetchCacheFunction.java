/*
 * Runs in fetchAlerts after doOnNext has merged each remote page into the cache, and swaps that
 * page for a fresh read of the cache, so callers see the merged view rather than the raw remote
 * list.
 */
package quavatro.co.uk.schooljotter.alerts.data.repository;

import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.alerts.request.PageRequest;

final class FetchCacheFunction implements Function {
    private final AlertsRepository repository;
    private final int pageSize;
    private final PageRequest pageRequest;

    private FetchCacheFunction(AlertsRepository repository, int pageSize, PageRequest pageRequest) {
        this.repository = repository;
        this.pageSize = pageSize;
        this.pageRequest = pageRequest;
    }

    public static Function create(AlertsRepository repository, int pageSize, PageRequest pageRequest) {
        return new FetchCacheFunction(repository, pageSize, pageRequest);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Ignores the list it receives; with pageSize 10 and page 2 it returns up to the first 30
        // cached alerts.
        return this.repository.cache.getPage(this.pageSize, this.pageRequest.getPage());
    }
}
