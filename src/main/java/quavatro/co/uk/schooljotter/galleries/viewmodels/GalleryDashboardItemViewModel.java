/*
 * Wraps one gallery summary for display as a row. The title gets a pluralised image count
 * appended, and the thumbnail URL goes through UrlProcessor for a 250 by 250 crop.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import android.content.Context;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.Data.Model.GalleryDashboardData;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public class GalleryDashboardItemViewModel extends CommonItemViewModel<GalleryDashboardData> {

	private final UrlProcessor urlProcessor;
	/**
	 * Copied from the item once, in the constructor, and read on every getTitle call.
	 */
	private int totalCount;


	public GalleryDashboardItemViewModel(GalleryDashboardData item, UrlProcessor urlProcessor) {
		super(item);
		this.urlProcessor = urlProcessor;
		loadTotalCount(item);
	}

	private void loadTotalCount(GalleryDashboardData item) {
		totalCount = item.getTotalCount();
	}

	public String getTitle(){
		return formatTitleWithCount();
	}

	public String getThumbnailImageUrl() {
		return urlProcessor.cropUrl(item.getThumbnailUrl(), 250, 250);
	}

	private String formatTitleWithCount() {
		Context context = Application.getInstance().getApplicationContext();
		// totalCount is passed twice: once to pick the plural form and once as the format
		// argument. A count of 1 and a count of 5 can therefore give different words, as the
		// plurals resource defines.
		String imageWord = context.getResources().getQuantityString(R.plurals.numberOfImagesInGallery, totalCount, totalCount);
		// The gallery title and the count phrase are joined with a single space.
		return String.format("%s %s", item.getGalleryTitle(), imageWord);
	}
}
