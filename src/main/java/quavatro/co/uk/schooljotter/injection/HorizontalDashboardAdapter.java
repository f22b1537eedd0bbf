/*
 * Adapter for a horizontally scrolling row of dashboard buttons; it reuses the grid's button
 * layout and view holder, but sizes each button to its content and its icon from a dimension
 * resource.
 */
package quavatro.co.uk.schooljotter.injection;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.schooljotter.databinding.ElementDashboardButtonBinding;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.ObservableListAdapter;

public class HorizontalDashboardAdapter extends ObservableListAdapter<NavigationSection, DashboardButtonViewHolder> {

    /**
     * A raw Collection is accepted; its elements are bound as NavigationSection items.
     */
    public HorizontalDashboardAdapter(Collection data) {
        super(data);
    }

    public DashboardButtonViewHolder createButtonViewHolder(ViewGroup parent, int viewType) {
        final ElementDashboardButtonBinding elementBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.element_dashboard_button, parent, false);
        final int iconWidth = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dashboardButtonWidth);
        final int size = parent.getContext().getResources().getDimensionPixelSize(R.dimen.horizontalDashboardButtonSize);

        // Replacing the layout params makes each button wrap its content instead of keeping the
        // size from the inflated layout.
        elementBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        elementBinding.actionButton.setIconWidth(iconWidth);
        // Height is set from the width dimension, so the icon is square.
        elementBinding.actionButton.setIconHeight(iconWidth);

        return new DashboardButtonViewHolder(elementBinding);
    }

    @Override
    public DashboardButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createButtonViewHolder(parent, viewType);
    }

}
