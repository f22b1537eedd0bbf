/*
 * Binds one LinksModel to a row_link data-binding row, wrapping it in a new LinkItemViewModel each
 * time the adapter binds this holder.
 */
package quavatro.co.uk.schooljotter.links.ui;

import quavatro.co.uk.jottermodel.Data.Model.LinksModel;
import quavatro.co.uk.schooljotter.databinding.RowLinkBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.links.presentation.LinkItemViewModel;

public class LinkViewHolder extends DataBindingViewHolder {
    public LinkViewHolder(RowLinkBinding binding) {
        super(binding);
    }

    @Override
    public void bind(Object model) {
        // The cast assumes the adapter passes only LinksModel items here; any other object throws
        // ClassCastException.
        bindLinksModel((LinksModel) model);
    }

    public void bindLinksModel(LinksModel model) {
        LinkItemViewModel viewModel = new LinkItemViewModel(model);
        RowLinkBinding binding = (RowLinkBinding) this.binding;
        binding.setLink(viewModel);
        // Applies the binding immediately rather than on the next frame, so the reused row shows
        // the new link before it is measured.
        binding.executePendingBindings();
    }
}
