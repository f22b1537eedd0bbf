/*
 * Map step in the view model's load chain that turns a raw Alert list into item view models
 * through the injected mapper; it comes before observeOn, so it runs on the io scheduler.
 */
package quavatro.co.uk.schooljotter.alerts.viewmodels;

import io.reactivex.functions.Function;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;

final class AlertsMapFunction implements Function {
    private final AlertsViewModel viewModel;

    private AlertsMapFunction(AlertsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object alerts) throws Exception {
        return viewModel.mapper.transform((List<Alert>) alerts);
    }

    public static Function create(AlertsViewModel viewModel) {
        return new AlertsMapFunction(viewModel);
    }
}
