/*
 * Holds the construction steps for the alerts feature. The factory classes call these
 * package-private methods, and the component decides which results are cached. Each method builds
 * a new object from the dependencies passed in and keeps no state, so a module instance can be
 * shared or created by default.
 */
package quavatro.co.uk.schooljotter.alerts.di;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.request.AlertLoader;
import quavatro.co.uk.schooljotter.alerts.request.PageRequest;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.alerts.mapping.AlertMapper;
import quavatro.co.uk.schooljotter.alerts.ui.AlertsAdapter;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepository;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.UpdateBadgesUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.params.UpdateBadgesParams;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.DiffAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.ProgressAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public class AlertsModule {

    DataTransformer<Alert, AlertItemViewModel> provideAlertMapper() {
        return new AlertMapper();
    }

    /**
     * The API, executor and post-execution thread are passed straight to AlertLoader, which fixes
     * the page size it requests.
     */
    ObservableUseCase<List<Alert>,PageRequest> provideAlertLoader(AlertApi api,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new AlertLoader(api, threadExecutor, postExecutionThread);
    }

    /**
     * Assembles the badge-update use case through its builder. The parameter generalDataStore is
     * the last-downloaded-id repository and is set through lastDownloadedIdRepository.
     */
    CompletableUseCase<UpdateBadgesParams> provideAlertUseCase(LastDownloadedIdRepository generalDataStore,
                                                               ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Messenger messenger) {
        return new UpdateBadgesUseCase.Builder()
                .threadExecutor(threadExecutor)
                .postExecutionThread(postExecutionThread)
                .lastDownloadedIdRepository(generalDataStore)
                .messenger(messenger)
                .build();
    }

    DiffAdapter<AlertItemViewModel, DataBindingViewHolder> provideAlertAdapter(LoaderItemViewModel itemViewModel) {
        AlertsAdapter adapter = new AlertsAdapter();
        // The raw DiffAdapter cast lets the AlertsAdapter be passed to ProgressAdapter without its
        // generic types being checked. The returned object is the ProgressAdapter wrapping it
        // together with the loader item view model, not the AlertsAdapter itself.
        return new ProgressAdapter<>((DiffAdapter) adapter, itemViewModel);
    }

}
