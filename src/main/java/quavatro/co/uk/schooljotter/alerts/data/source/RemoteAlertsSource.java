/*
 * Fetches one page of alerts from the network API and turns it into model alerts. fetchPage builds
 * limit/offset paging, flattens it into string query parameters through the parameter mapper and
 * calls the API. It then maps each response through ResponseToAlertsFunction, which converts it
 * with entityMapper.
 */
package quavatro.co.uk.schooljotter.alerts.data.source;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.alerts.data.network.AlertsApi;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.data.request.PagedRequestBuilder;

public class RemoteAlertsSource {
    private final AlertsApi api;
    private final AnnotationFieldMapper paramMapper;
    /**
     * Package-visible so ResponseToAlertsFunction can reach it.
     */
    final DataTransformer<AlertsData, Alert> entityMapper;

    public RemoteAlertsSource(AlertsApi api,
                              AnnotationFieldMapper paramMapper,
                              DataTransformer<AlertsData, Alert> entityMapper) {
        this.api = api;
        this.paramMapper = paramMapper;
        this.entityMapper = entityMapper;
    }


    public Observable<List<Alert>> fetchPage(int pageSize, int page) {
        // Offset counts items, not pages: pageSize 20 and page 3 give limit 20 and offset 60.
        PagedRequestBuilder pagedRequest =  PagedRequestBuilder.builder()
                .limit(pageSize)
                .offset((pageSize*page))
                .build();

        Map<String,String> params = this.paramMapper.toMap(pagedRequest);
        // The conversion runs on each emitted response, inside the returned stream.
        return this.api.retrieveAlerts(params).map(ResponseToAlertsFunction.create(this));
    }
}
