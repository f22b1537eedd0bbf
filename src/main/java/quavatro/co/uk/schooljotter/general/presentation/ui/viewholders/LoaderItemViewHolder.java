/*
 * Holder for a progress-indicator list row: bind casts the untyped model to a loader view model
 * and hands it to bindModel.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.viewholders;

import quavatro.co.uk.schooljotter.databinding.ProgressIndicatorBinding;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

public class LoaderItemViewHolder extends DataBindingViewHolder {

    public LoaderItemViewHolder(ProgressIndicatorBinding ProgressIndicatorBinding) {
        super(ProgressIndicatorBinding);
    }

    @Override public void bind(Object model) {
        bindModel((LoaderItemViewModel) model);
    }

    /**
     * Casts the stored binding back to its concrete type. executePendingBindings applies the model
     * at once rather than on the next frame, so the row shows it before drawing.
     */
    public void bindModel(LoaderItemViewModel viewModel) {
        ((ProgressIndicatorBinding) binding).setLoaderItemViewModel(viewModel);
        ((ProgressIndicatorBinding) binding).executePendingBindings();
    }
}
