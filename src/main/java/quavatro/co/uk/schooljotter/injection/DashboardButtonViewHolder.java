/*
 * View holder for one dashboard button, bound to a NavigationSection through a
 * NavigationItemViewModel; the grid and horizontal adapters both use it.
 */
package quavatro.co.uk.schooljotter.injection;

import android.view.View;

import quavatro.co.uk.schooljotter.viewmodels.NavigationItemViewModel;
import quavatro.co.uk.schooljotter.databinding.ElementDashboardButtonBinding;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;

public class DashboardButtonViewHolder extends DataBindingViewHolder<ElementDashboardButtonBinding, NavigationSection> {

    public DashboardButtonViewHolder(final ElementDashboardButtonBinding elementBinding) {
        super(elementBinding);

        // A tap on the action button is forwarded through callOnClick on
        // elementBinding.getRoot(), so both share one click path.
        elementBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callOnClick runs the root's click listener if one is set and does nothing
                // otherwise.
                elementBinding.getRoot().callOnClick();
            }
        });
    }

    public void bindSection(NavigationSection item) {
        // A new view model is made on every bind, so no state carries over when the holder is
        // recycled for another section.
        final NavigationItemViewModel viewModel = new NavigationItemViewModel(item);

        binding.setItem(viewModel);
    }

    @Override
    public void bind(NavigationSection item) {
        bindSection(item);
    }

}
