package quavatro.co.uk.schooljotter.galleries.viewmodels;

import quavatro.co.uk.jottermodel.Data.Model.GalleryInsideData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public class GalleryDetailsItemViewModel extends CommonItemViewModel<GalleryInsideData> {

	private final UrlProcessor imageLoader;

	public GalleryDetailsItemViewModel(GalleryInsideData item, UrlProcessor imageLoader) {
		super(item);
		this.imageLoader = imageLoader;
	}

	public String getImageUrl() {
		// Uses the same 250, 250 arguments as the dashboard thumbnail. Change both together to
		// keep the two sizes matched.
		return imageLoader.cropUrl(item.getUrl(), 250, 250);
	}
}
