package quavatro.co.uk.schooljotter.alerts.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.request.PageRequest;
import quavatro.co.uk.schooljotter.alerts.model.Alert;

public interface AlertApi {

    /**
     * pageSize is the number of alerts per page, and pageRequest supplies the cached and remote pages.
     */
    Observable<List<Alert>> fetchAlerts(int pageSize, PageRequest pageRequest);

}
