/*
 * Last step of the view model's load chain, run on the main thread: it updates the empty view for
 * the mapped list, then publishes that same list to alertsSubject observers.
 */
package quavatro.co.uk.schooljotter.alerts.viewmodels;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ApplyAlertsConsumer implements Consumer {
    private final AlertsViewModel viewModel;

    private ApplyAlertsConsumer(AlertsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object uis) throws Exception {
        viewModel.updateEmptyView((List<AlertItemViewModel>) uis);
        viewModel.alertsSubject.onNext((List<AlertItemViewModel>) uis);
    }

    public static Consumer create(AlertsViewModel viewModel) {
        return new ApplyAlertsConsumer(viewModel);
    }
}
