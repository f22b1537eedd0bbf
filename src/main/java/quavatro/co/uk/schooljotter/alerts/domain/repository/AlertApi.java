package quavatro.co.uk.schooljotter.alerts.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.request.PageRequest;
import quavatro.co.uk.schooljotter.alerts.model.Alert;

public interface AlertApi {

    /**
     * schoolId selects the school, and pageRequest supplies the page number and page size.
     */
    Observable<List<Alert>> fetchAlerts(int schoolId, PageRequest pageRequest);

}
