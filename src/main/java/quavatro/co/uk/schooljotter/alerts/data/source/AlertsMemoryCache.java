/*
 * Holds the merged alert list in memory and serves it as cumulative pages.
 */
package quavatro.co.uk.schooljotter.alerts.data.source;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;

public class AlertsMemoryCache {

    private List<Alert> alerts = new ArrayList<>();


    public Observable<List<Alert>> getPage(int pageSize, int page) {
        // Page 1 with size 20 gives end 40, so up to the first 40 alerts, or fewer if the list is
        // shorter.
        int end = (pageSize * (page+1));
        return Observable.fromIterable(alerts)
                .take(end)
                .toList().toObservable();
    }

    public void setAlerts(List<Alert> alerts) {
        // Null or empty input leaves the current list in place, so an empty result cannot wipe
        // cached alerts.
        if (alerts != null && alerts.size() > 0) {
            this.alerts = null;
            this.alerts = alerts;
        }
    }
}
