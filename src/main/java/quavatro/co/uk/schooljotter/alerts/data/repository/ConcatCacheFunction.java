/*
 * Used by publish in fetchAlerts, where it receives the shared refreshed-page stream and combines
 * it with the cached page.
 */
package quavatro.co.uk.schooljotter.alerts.data.repository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;

final class ConcatCacheFunction implements Function {
    private final Observable cache;

    private ConcatCacheFunction(Observable cache) {
        this.cache = cache;
    }

    public static Function create(Observable cache) {
        return new ConcatCacheFunction(cache);
    }

    // emits the cached page until the remote one arrives, then the remote one
    @Override
    public Object apply(Object o) throws Exception {
        // takeUntil stops the cached page once the refreshed page emits; mergeDelayError
        // subscribes to both and reports an error only after both have terminated.
        return Observable.mergeDelayError(cache.takeUntil((Observable<? extends List<Alert>>) o), (Observable<? extends List<Alert>>)o);
    }
}
