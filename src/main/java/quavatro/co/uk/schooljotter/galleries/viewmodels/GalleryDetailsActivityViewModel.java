/*
 * Drives the gallery details screen. storeIntent sets the observable title from the intent's
 * galleryTitle extra, or a default string. handleIntent posts a FragmentNavigationRequest for the
 * details fragment when a galleryId extra is present. The navigated flag lets that request be
 * posted at most once per view model instance, so later handleIntent calls post nothing.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import android.databinding.ObservableField;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel;
import quavatro.co.uk.schooljotter.general.presentation.navigation.fragment.FragmentNavigationRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModelImpl;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;

public class GalleryDetailsActivityViewModel extends CommonViewModelImpl implements GalleryDetailsViewModel {

	public ObservableField<String> title;
	ProgressBarViewModel progressBarViewModel;
	// Set once the details fragment was opened, so it is opened only once
	private boolean navigated;


	public GalleryDetailsActivityViewModel(Context context, ProgressBarViewModel progressBarViewModel) {
		super(context);
		this.progressBarViewModel = progressBarViewModel;
		this.title = new ObservableField<>();
	}

	@Override
	public ProgressBarViewModel getProgressBarViewModel() {
		return progressBarViewModel;
	}

	@Override
	public void handleIntent(Intent intent) {
		if(hasGalleryId(intent)) {
			// Only the id is forwarded into the fragment arguments; the title stays in this view
			// model.
			Bundle bundle = GalleryDetailsListViewModel.createArguments(intent.getExtras().getInt("galleryId"));
			FragmentNavigationRequest navigationEvent = new FragmentNavigationRequest("GalleryDetailsFragment", R.id.nav_gallery, bundle);
			EventBus.getDefault().post(navigationEvent);
			// Set after posting, so any later call finds navigated true and hasGalleryId returns
			// false.
			navigated = true;
		}
	}

	private boolean hasGalleryId(Intent intent) {
		// The left side is fully null-guarded, so the non-short-circuit & gives the same result as
		// &&. For example, an intent with galleryId while navigated is true yields false.
		return (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("galleryId")) & !navigated;
	}

	@Override
	public void storeIntent(Intent intent) {
		if(intent.getExtras() != null && intent.getExtras().containsKey("galleryTitle")){
			title.set(intent.getExtras().getString("galleryTitle"));
		} else {
			// A missing extras bundle or a missing galleryTitle key both fall back to the
			// gallery_fragment_title string.
			title.set(getResources().getString(R.string.gallery_fragment_title));
		}
	}

	@Override
	public ObservableField<String> getTitle() {
		return title;
	}
}
