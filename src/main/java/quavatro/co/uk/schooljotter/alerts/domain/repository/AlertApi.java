package quavatro.co.uk.schooljotter.alerts.domain.repository;

import io.b.l;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.request.PageRequest;
import quavatro.co.uk.schooljotter.alerts.model.Alert;

public interface AlertApi {

    /**
     * schoolId selects the school, and pageRequest supplies the page number and page size.
     */
    l<List<Alert>> fetchAlerts(int schoolId, PageRequest pageRequest);

}
