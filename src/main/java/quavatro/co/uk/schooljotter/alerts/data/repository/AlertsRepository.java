package quavatro.co.uk.schooljotter.alerts.data.repository;

import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Comparator;
import java.util.List;

import quavatro.co.uk.schooljotter.alerts.data.source.AlertsMemoryCache;
import quavatro.co.uk.schooljotter.alerts.data.source.RemoteAlertsSource;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.alerts.request.PageRequest;

/**
 * Serves pages of alerts from the in-memory cache first, then replaces them with the page merged
 * from the remote source.
 */
public class AlertsRepository implements AlertApi {


    private final RemoteAlertsSource remoteSource;
    final AlertsMemoryCache cache;
    private Comparator<Alert> comparator;

    public AlertsRepository(RemoteAlertsSource remoteSource, AlertsMemoryCache cache) {
        this.remoteSource = remoteSource;
        this.cache = cache;


        this.comparator = createComparator();
    }

    /**
     * Orders alerts by descending id, so the newest ids lead each merged list.
     */
    private Comparator<Alert> createComparator() {
        return AlertOrderComparator.getInstance();
    }

    @Override
    public Observable<List<Alert>> fetchAlerts(int pageSize, PageRequest pageRequest) {
        // first we get what we got cached
        Observable<List<Alert>> cached = cache.getPage(pageSize, pageRequest.getPage());

        // and now we fetch data from remote source
        return remoteSource.fetchPage(pageSize, pageRequest.getRemotePage())
                // and when we get the data that we asked for
                // we merge it with cached alerts
                .doOnNext(MergeCacheConsumer.create(this, pageSize, pageRequest))
                // then we return the updated page from the cache
                .flatMap(FetchCacheFunction.create(this, pageSize, pageRequest))
                // the cached alerts are shown until the fresh ones arrive
                .publish(ConcatCacheFunction.create(cached));
    }

    /**
     * Runs synchronously for the in-memory cache, so the cache is already updated when the
     * following flatMap reads it back.
     */
    Disposable mergeAndSave(List<Alert> remoteAlerts, Observable<List<Alert>> cached, PageRequest pageRequest) {

        // Remote alerts are emitted first, so distinct keeps the remote copy when an id also
        // exists in the cache.
        return Observable.fromIterable(remoteAlerts)
                // then we append cached
                .mergeWith(cached.flatMapIterable(ToIterableFunction.getInstance()))
                // get rid of repeated alerts
                .distinct(AlertIdFunction.getInstance())
                .toSortedList(this.comparator)
                // now we save it into cache
                .subscribe(SaveAlertsConsumer.create(this, remoteAlerts, pageRequest));
    }

    /**
     * An empty remote page leaves the in-memory list unchanged. Otherwise the remote alerts
     * replace the stored ones whose ids fall inside the remote id range.
     */
    List<Alert> mergeAlerts(List<Alert> remoteAlerts, List<Alert> inMemory, boolean isFirstPage) {

        if (!remoteAlerts.isEmpty()) {
            // if it's first page we just overwrite it with what we got from data source

            if (isFirstPage) {
                inMemory = remoteAlerts;
            } else {

                // Only reached with a non-empty list, so min and max always come from real ids.
                Pair<Integer, Integer> idsRange = findIdRange(remoteAlerts);
                // The list is sorted by descending id, so the highest remote id marks where the
                // range starts. Earlier entries have higher ids and survive removeRange, so the
                // index stays valid.
                int startingIndex = indexOfAlert(inMemory, idsRange.second);

                inMemory = removeRange(inMemory, idsRange);

                inMemory.addAll(startingIndex, remoteAlerts);
            }
        }

        return inMemory;
    }

    private List<Alert> removeRange(List<Alert> list, Pair<Integer, Integer> range) {
        List<Alert> result = (List<Alert>) Stream.of(list)
                .filter(OutOfRangePredicate.create(range))
                .collect(Collectors.toList());
        return result;
    }

    private int indexOfAlert(List<Alert> list, int longNumber) {

        for (int i = 0; i< list.size(); i++) {
            if (list.get(i).getId() == longNumber) {
                return i;
            }
        }

        // Returns 0 when the id is absent, which inserts the remote alerts at the head.
        return 0;
    }

    private Pair<Integer, Integer> findIdRange(List<Alert> list) {

        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (Alert alert: list) {
            // if we have a new max id, we find a new max id
            if (max< alert.getId()) {
                max = alert.getId();
            }
            if (min> alert.getId()) {
                min = alert.getId();
            }
        }

        return new Pair<>(min, max);
    }


    /**
     * Page numbers start at 0.
     */
    final boolean isFirstPage(PageRequest pageRequest) {
        return pageRequest.getPage() == 0;
    }
}
