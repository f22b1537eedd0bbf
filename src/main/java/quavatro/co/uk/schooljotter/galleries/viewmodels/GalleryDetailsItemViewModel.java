/*
 * Wraps one image inside a gallery, exposing its URL through UrlProcessor.cropUrl at 250 by 250,
 * the same size the dashboard thumbnails request.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import quavatro.co.uk.jottermodel.Data.Model.GalleryInsideData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public class GalleryDetailsItemViewModel extends CommonItemViewModel<GalleryInsideData> {

	private final UrlProcessor urlProcessor;

	public GalleryDetailsItemViewModel(GalleryInsideData item, UrlProcessor urlProcessor) {
		super(item);
		this.urlProcessor = urlProcessor;
	}

	public String getImageUrl() {
		return urlProcessor.cropUrl(item.getUrl(), 250, 250);
	}
}
