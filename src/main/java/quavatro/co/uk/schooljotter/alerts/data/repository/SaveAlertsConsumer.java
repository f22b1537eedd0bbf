package quavatro.co.uk.schooljotter.alerts.data.repository;

import io.reactivex.functions.Consumer;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.request.PageRequest;

/**
 * Holds the raw remote page so mergeAlerts can work out its id range.
 */
final class SaveAlertsConsumer implements Consumer {
    private final AlertsRepository repository;
    private final List alerts;
    private final PageRequest pageRequest;

    private SaveAlertsConsumer(AlertsRepository repository, List alerts, PageRequest pageRequest) {
        this.repository = repository;
        this.alerts = alerts;
        this.pageRequest = pageRequest;
    }

    public static Consumer create(AlertsRepository repository, List alerts, PageRequest pageRequest) {
        return new SaveAlertsConsumer(repository, alerts, pageRequest);
    }

    @Override
    public void accept(Object o) throws Exception {
        // so at this point we have merged the in memory cache with what comes from the data source
        // we can now update the in memory cache

        List<Alert> fromCacheAndDataSource = this.repository.mergeAlerts(this.alerts, (List<Alert>)o,
                this.repository.isFirstPage(this.pageRequest));
        // An empty merge result is ignored by setAlerts, so the cache is never cleared here.
        this.repository.cache.setAlerts(fromCacheAndDataSource);
    }
}
