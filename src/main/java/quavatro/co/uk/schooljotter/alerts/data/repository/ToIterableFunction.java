/*
 * Returns the list unchanged as an Iterable, so flatMapIterable in mergeAndSave can emit each
 * cached alert one at a time and merge it with the remote ones.
 */
package quavatro.co.uk.schooljotter.alerts.data.repository;

import io.reactivex.functions.Function;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;

final class ToIterableFunction implements Function<List<Alert>, Iterable<Alert>> {
    private static final ToIterableFunction INSTANCE  = new ToIterableFunction();
    private ToIterableFunction() {}

    public static Function<List<Alert>, Iterable<Alert>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Iterable<Alert> apply(List<Alert> alerts) throws Exception {
        // No copy is made; items come straight from the list passed in.
        return alerts;
    }
}
