/*
 * A list view holder that wraps each GalleryInsideData image in a GalleryDetailsItemViewModel and
 * sets it on its data binding; bind casts the item and forwards to bindImage.
 */
package quavatro.co.uk.schooljotter.galleries.ui.adapter;

import quavatro.co.uk.jottermodel.Data.Model.GalleryInsideData;
import quavatro.co.uk.schooljotter.databinding.GalleryInsideItemBinding;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsItemViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.utility.ImageUrlBuilder;

public class GalleryInsidePresenter extends DataBindingViewHolder
{
    @Override
    public void bind(Object item) {
        bindImage((GalleryInsideData) item);
    }

    public GalleryInsidePresenter(GalleryInsideItemBinding binding) {
        super(binding);
    }

    /**
     * Unlike the dashboard holder, this one calls executePendingBindings after setting the view
     * model, so the views update at once instead of on the next frame.
     */
    public void bindImage(GalleryInsideData data) {
        GalleryDetailsItemViewModel galleryInsideItem = new GalleryDetailsItemViewModel(data, new ImageUrlBuilder());
        ((GalleryInsideItemBinding)binding).setGalleryInsideItem(galleryInsideItem);
        ((GalleryInsideItemBinding)binding).executePendingBindings();
    }
}
