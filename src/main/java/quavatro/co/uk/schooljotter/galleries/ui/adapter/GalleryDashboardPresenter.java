/*
 * A list view holder that turns each GalleryDashboardData row into a GalleryDashboardItemViewModel
 * and sets it on its data binding; the generic bind entry point casts the item and forwards to
 * bindGallery.
 */
package quavatro.co.uk.schooljotter.galleries.ui.adapter;

import quavatro.co.uk.jottermodel.Data.Model.GalleryDashboardData;
import quavatro.co.uk.schooljotter.databinding.GalleryDashboardItemBinding;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDashboardItemViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.utility.ImageUrlBuilder;

public class GalleryDashboardPresenter extends DataBindingViewHolder
{
    @Override
    public void bind(Object item) {
        // An item of any other type fails here with a ClassCastException, so this holder must only
        // be given dashboard data.
        bindGallery((GalleryDashboardData) item);
    }

    public GalleryDashboardPresenter(GalleryDashboardItemBinding binding) {
        super(binding);
    }

    public void bindGallery(GalleryDashboardData data) {
        // A new view model and URL builder are made on every bind, replacing whatever the recycled
        // holder showed before.
        GalleryDashboardItemViewModel galleryItem = new GalleryDashboardItemViewModel(data, new ImageUrlBuilder());
        ((GalleryDashboardItemBinding)binding).setGalleryItem(galleryItem);
    }
}
