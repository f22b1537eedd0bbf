/*
 * Holds the state of the full-screen image viewer. handleIntent reads the URL list and starting
 * position that GalleryDetailsListViewModel puts in its extras, and the getters hand them to the
 * view.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModelImpl;

public class ImageGalleryActivityViewModel extends CommonViewModelImpl implements ImageGalleryViewModel {

	private int selectedIndex;
	private List<String> imageUrls;

	public ImageGalleryActivityViewModel(Context context) {
		super(context);
	}

	@Override
	public void handleIntent(Intent intent) {
		// A null intent leaves imageUrls null and selectedIndex at 0.
		if (intent != null) {
			imageUrls = intent.getStringArrayListExtra("quavatro.co.uk.schooljotter.Data.Constants.galleryDetailsActivity.url");
			// Defaults to 0, the first image, when the extra is absent.
			selectedIndex = intent.getIntExtra("quavatro.co.uk.schooljotter.Data.Constants.galleryDetailsActivity.selected", 0);
		}

	}

	@Override
	public int getCurrentPosition() {
		return selectedIndex;
	}

	@Override
	public List<String> getImageUrls() {
		return imageUrls;
	}
}
