/*
 * Use case that loads one page of alerts from AlertApi and passes its executor and post-execution
 * thread to the ObservableUseCase base class.
 */
package quavatro.co.uk.schooljotter.alerts.request;

import io.reactivex.Observable;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;

public class AlertLoader extends ObservableUseCase<List<Alert>, PageRequest> {

    private final AlertApi api;

    public AlertLoader(AlertApi api, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable<List<Alert>> buildUseCaseObservable(PageRequest params) {
        // The page size is fixed at 20 alerts, and the PageRequest is passed through unchanged, so
        // its page numbers are not checked here.
        return api.fetchAlerts(20, params);
    }

}
