/*
 * Converts each API response into model alerts by taking its alert entities and passing them to
 * the source's entityMapper, as the map step in fetchPage.
 */
package quavatro.co.uk.schooljotter.alerts.data.source;

import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsDataResponse;

final class ResponseToAlertsFunction implements Function {
    private final RemoteAlertsSource source;

    private ResponseToAlertsFunction(RemoteAlertsSource source) {
        this.source = source;
    }

    public static Function create(RemoteAlertsSource source) {
        return new ResponseToAlertsFunction(source);
    }

    @Override
    public Object apply(Object response) throws Exception {
        // The cast expects an AlertsDataResponse; anything else throws ClassCastException, which
        // the map operator turns into a stream error.
        return source.entityMapper.transform(((AlertsDataResponse) response).getAlerts());
    }
}
