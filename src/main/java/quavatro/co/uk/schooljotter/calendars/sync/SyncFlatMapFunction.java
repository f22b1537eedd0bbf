/*
 * Function used with flatMapCompletable that wraps each fetched list in a SyncCompletable bound to
 * the same syncer and sync window.
 */
package quavatro.co.uk.schooljotter.calendars.sync;

import io.reactivex.functions.Function;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;

final class SyncFlatMapFunction implements Function {

    private final SyncWindow request;
    private final EventSyncer syncer;

    private SyncFlatMapFunction(EventSyncer syncer, SyncWindow request) {
        this.syncer = syncer;
        this.request = request;
    }

    public static Function create(EventSyncer syncer, SyncWindow request) {
        return new SyncFlatMapFunction(syncer, request);
    }

    @Override
    public Object apply(Object t) throws Exception {
        // The emitted item is cast to List, so anything else throws ClassCastException. A new
        // completable is made for each emission, and nothing runs until it is subscribed.
        return SyncCompletable.create(syncer, (List) t, request);
    }
}
