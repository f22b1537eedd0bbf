/*
 * Side step in the load chain that, on the io scheduler and before mapping, passes the raw Alert
 * list to markFirstAlertViewed, which may send the first alert's id to the badge tracker.
 */
package quavatro.co.uk.schooljotter.alerts.viewmodels;

import io.reactivex.functions.Consumer;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;

final class ListLoadedConsumer implements Consumer {
    private final AlertsViewModel viewModel;

    private ListLoadedConsumer(AlertsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        viewModel.markFirstAlertViewed((List<Alert>) it);
    }

    public static Consumer create(AlertsViewModel viewModel) {
        return new ListLoadedConsumer(viewModel);
    }
}
