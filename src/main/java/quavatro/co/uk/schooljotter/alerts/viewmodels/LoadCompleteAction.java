/*
 * Completion callback given to the repository in load; when a request finishes without error, it
 * hides the list loader and posts a loading-finished event.
 */
package quavatro.co.uk.schooljotter.alerts.viewmodels;

import io.reactivex.functions.Action;

final class LoadCompleteAction implements Action {
    private final AlertsViewModel viewModel;

    private LoadCompleteAction(AlertsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.hideLoader();
    }

    public static Action create(AlertsViewModel viewModel) {
        return new LoadCompleteAction(viewModel);
    }
}
