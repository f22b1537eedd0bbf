/*
 * View holder for one alert row: it hands an alert view model to the row's layout binding, and the
 * layout then reads the alert's fields through data binding.
 */
package quavatro.co.uk.schooljotter.alerts.ui;

import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.databinding.RowAlertBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;

public class AlertPresenter extends DataBindingViewHolder {
    public AlertPresenter(RowAlertBinding b){
        super(b);
    }
    /**
     * binding is cast back to RowAlertBinding, the only binding type the constructor accepts.
     */
    public void showAlerts(AlertItemViewModel alert){
        ((RowAlertBinding)binding).setAlert(alert);
    }

    @Override
    public void bind(Object item) {
        // The adapter's item is cast to AlertItemViewModel, and any other type throws
        // ClassCastException.
        showAlerts((AlertItemViewModel) item);
    }
}
