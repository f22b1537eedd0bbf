/*
 * Loads alerts page by page and publishes them as lists of item view models. load sends the
 * repository use case a PageRequest built from page and pageSnapshot. Each result list runs on the
 * io scheduler through markFirstAlertViewed and the mapper. It then moves to the main thread,
 * updates the empty view and goes out on alertsSubject. The loader and a LoadingStateEvent are
 * shown before each request, and completion or an error hides them.
 */
package quavatro.co.uk.schooljotter.alerts.viewmodels;

import android.content.res.Resources;
import android.databinding.ObservableInt;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.request.PageRequest;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.params.UpdateBadgesParams;
import quavatro.co.uk.schooljotter.general.presentation.errors.ErrorReporter;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.DisposableViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.ListViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public class AlertsViewModel implements DisposableViewModel, ListViewModel {
    @Inject
    ObservableUseCase<List<Alert>, PageRequest> repository;
    @Inject
    DataTransformer<Alert, AlertItemViewModel> mapper;
    @Inject
    LoaderItemViewModel loader;
    @Inject
    ErrorReporter errorReporter;

    @Inject
    CompletableUseCase<UpdateBadgesParams> tracker;

    @Inject
    Messenger messenger;

    @Inject
    Resources resources;

    private ObservableInt emptyViewVisibility=new ObservableInt(View.INVISIBLE);
    /**
     * A PublishSubject keeps no history, so observers see only lists published after they
     * subscribe; it is package-private so that ApplyAlertsConsumer can emit into it.
     */
    io.reactivex.subjects.Subject<List<AlertItemViewModel>> alertsSubject= io.reactivex.subjects.PublishSubject.create();
    private int page;
    /**
     * Equal to page after loadNextPage; refresh resets it to 0 while page keeps its value, so two
     * loadNextPage calls followed by refresh send PageRequest(2, 0).
     */
    private int pageSnapshot;
    private CompositeDisposable disposables=new CompositeDisposable();

    public Observable<List<AlertItemViewModel>> alertsObservable(){
        return alertsSubject;
    }

    public void loadNextPage() {
        page++;
        pageSnapshot=page;
        load();
    }

    public void load(){
        updateLoader();

        // The raw callback parameters are cast; on completion the action hides the loader, the
        // same as the error path does.
        repository.execute(
                alerts -> processAlerts((List<Alert>)alerts),
                error -> onError((Throwable) error),
                LoadCompleteAction.create(this),
                new PageRequest(page,pageSnapshot));

    }

    // a further page shows the list's own loader, the first page the screen-wide one
    private void updateLoader() {
        // Example: after one loadNextPage, page is 1, so only the list loader is shown and no
        // LoadingStateEvent is posted.
        if(page>0){
            loader.loaderVisibility.set(View.VISIBLE);
        }
        else {
            EventBus.getDefault().post(new LoadingStateEvent(true));
            loader.loaderVisibility.set(View.INVISIBLE);
        }
    }

    final void hideLoader(){
        loader.loaderVisibility.set(View.GONE);
        EventBus.getDefault().post(new LoadingStateEvent(false));
    }

    private void onError(Throwable throwable) {
        hideLoader();
        errorReporter.report(throwable);
    }

    private void processAlerts(List<Alert> alerts) {
        // Each result adds a new chain to disposables; once dispose has run, the composite
        // disposes anything added to it at once, so late results go nowhere.
        this.disposables.add(Observable.just(alerts)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(ListLoadedConsumer.create(this))
                .map(AlertsMapFunction.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApplyAlertsConsumer.create(this)));
    }

    final void updateEmptyView(List<AlertItemViewModel> ui){
        // A null or empty list shows the empty view.
        if(ui==null||ui.size()==0) {
            emptyViewVisibility.set(View.VISIBLE);
        }
        else {
            emptyViewVisibility.set(View.INVISIBLE);
        }
    }

    @Override
    public String getEmptyViewMessage() {
        return  resources.getString(R.string.empty_view_message_alerts);
    }

    public void refresh() {
        pageSnapshot = 0;
        load();
    }

    final void markFirstAlertViewed(List<Alert> alerts){
        // Runs only when pageSnapshot is 0 or less, that is, before any loadNextPage or after
        // refresh, and only for a non-empty list; it sends the first alert's id with the "alerts"
        // tag.
        if(pageSnapshot<=0&&alerts!=null&&alerts.size()!=0)
            tracker.executeWithoutCallbacks(UpdateBadgesParams.create(alerts.get(0).getId(),"alerts"));

    }

    @Override
    public void dispose() {
        // The isDisposed guard makes a second call do nothing, so the two use cases are disposed
        // only once.
        if(this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.dispose();
            this.repository.dispose();
            this.tracker.dispose();
        }
    }

    @Override
    public ObservableInt getEmptyViewVisibility() {
        return emptyViewVisibility;
    }

    public int getPage() {
        return page;
    }

}
