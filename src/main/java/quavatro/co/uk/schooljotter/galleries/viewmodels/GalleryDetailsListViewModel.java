/*
 * Backs the paged list of images inside one gallery. The gallery id lives in an ObservableInt that
 * restoreGalleryId fills from a bundle such as the one createArguments builds. getRequest reads
 * that id for every page, so it must be restored before the first load. openImage passes the URLs
 * of all loaded items and the tapped position to ImageGalleryActivity through a navigation event
 * on the default EventBus.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import android.databinding.ObservableInt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.GalleryInsideData;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.galleries.services.GalleryDetailsService;
import quavatro.co.uk.schooljotter.galleries.ui.ImageGalleryActivity;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActivityIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;

public class GalleryDetailsListViewModel extends CommonNetworkListViewModel<GalleryInsideData> {

	/**
	 * Holds 0 from creation in initEmptyView until restoreGalleryId sets it; any request made
	 * before then asks for gallery 0.
	 */
	private ObservableInt galleryId;

	/**
	 * Assigned by GalleryDetailsListViewModel_MembersInjector after construction, not by the
	 * constructor.
	 */
	GalleryDetailsService galleryDetailsService;

	public GalleryDetailsListViewModel(Context context) {
		super(context);
		initEmptyView();
	}

	/**
	 * Uses the same galleryId key that restoreGalleryId reads, so the bundle built here can be
	 * passed straight back to it.
	 */
	public static Bundle createArguments(int galleryId) {
		Bundle bundle = new Bundle();
		bundle.putInt("galleryId", galleryId);
		return bundle;
	}

	private void initEmptyView() {
		emptyViewMessage.set(context.get().getString(R.string.empty_view_message_galleries));
		// Created here because the constructor calls this method; galleryId must exist before
		// getRequest or restoreGalleryId touch it.
		galleryId = new ObservableInt();
	}

	@Override
	protected CollectionConnection getService() {
		return galleryDetailsService;
	}

	@Override
	protected BaseNetworkRequest getRequest() {
		// Asks for pages of 150 images, against 10 in the gallery list, for the id currently held
		// in galleryId.
		return GalleryDetailsService.createRequest(getOffset(), 150, galleryId.get());
	}

	@Override
	public String getSectionTag() {
		return "galleryImages";
	}

	public void openImage(int itemPosition) {
		NavigationEvent navigationEvent = buildImageGalleryEvent(itemPosition);
		EventBus.getDefault().post(navigationEvent);
	}

	private NavigationEvent buildImageGalleryEvent(int itemPosition) {
		ActivityIntentRequest intentRequest = new ActivityIntentRequest();
		intentRequest.setActivityClass(ImageGalleryActivity.class);
		intentRequest.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intentRequest.setExtras(buildImageGalleryBundle(itemPosition));
		return intentRequest;
	}

	private Bundle buildImageGalleryBundle(int itemPosition) {
		Bundle imageGalleryActivityBundle = new Bundle();
		// These key strings must match the ones ImageGalleryActivityViewModel.handleIntent reads.
		imageGalleryActivityBundle.putStringArrayList("quavatro.co.uk.schooljotter.Data.Constants.galleryDetailsActivity.url", getImageUrls());
		// The tapped position indexes the URL list directly, because getImageUrls keeps the order
		// of items.
		imageGalleryActivityBundle.putInt("quavatro.co.uk.schooljotter.Data.Constants.galleryDetailsActivity.selected", itemPosition);
		return imageGalleryActivityBundle;
	}

	private ArrayList<String> getImageUrls() {
		ArrayList<String> imageUrls = new ArrayList<>();
		// Only items loaded so far are included; images on pages not yet fetched are absent from
		// the viewer.
		for (GalleryInsideData item : items) {
			imageUrls.add(item.getUrl());
		}

		return imageUrls;
	}

	public void restoreGalleryId(Bundle savedInstanceState) {
		// Bundle.getInt returns 0 for a missing key, so a bundle without galleryId sets the id to
		// 0; a null bundle throws here.
		int id = savedInstanceState.getInt("galleryId");
		galleryId.set(id);
	}
}
