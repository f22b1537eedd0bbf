/*
 * Diffing adapter for the alerts list: it inflates one alert row per view holder and tells the
 * diff engine when two alerts are the same entry and when their shown text is unchanged.
 */
package quavatro.co.uk.schooljotter.alerts.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.databinding.RowAlertBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.DiffAdapter;

public class AlertsAdapter extends DiffAdapter<AlertItemViewModel,AlertPresenter> {
    @Override
    public AlertPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        RowAlertBinding binding= RowAlertBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new AlertPresenter(binding);
    }


    @Override
    protected boolean areItemsSame(AlertItemViewModel oldItem, AlertItemViewModel newItem) {
        // Identity rests on the numeric id alone, so an alert whose text changes but whose id
        // stays the same is reported as changed, not removed and re-added.
        return oldItem.getId()==newItem.getId();
    }

    @Override
    protected boolean areContentsEqual(AlertItemViewModel oldItem, AlertItemViewModel newItem) {

        // Contents match only when the title, formatted date and body strings are all equal; a
        // null string on the old item throws NullPointerException.
        return sameTitle(oldItem, newItem) && sameDate(oldItem, newItem) && sameBody(oldItem, newItem);
    }

    private boolean sameBody(AlertItemViewModel oldItem, AlertItemViewModel newItem) {
        return oldItem.getBody().equals(newItem.getBody());
    }

    private boolean sameDate(AlertItemViewModel oldItem, AlertItemViewModel newItem) {
        return oldItem.getFormattedDate().equals(newItem.getFormattedDate());
    }

    private boolean sameTitle(AlertItemViewModel oldItem, AlertItemViewModel newItem) {
        return oldItem.getTitle().equals(newItem.getTitle());
    }


}
