/*
 * Backs the paged list of gallery summaries. getService and getRequest override the base list view
 * model's hooks: they supply the connection and a request of 10 items at the current offset.
 * openDetails turns a tapped row into an activity navigation event and posts it on the default
 * EventBus. galleriesService is not set by the constructor, so it is null until member injection
 * runs.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.GalleryDashboardData;
import quavatro.co.uk.schooljotter.galleries.services.GalleriesService;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsActivity;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActivityIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;

public class GalleriesListViewModel extends CommonNetworkListViewModel<GalleryDashboardData> {

	/**
	 * Assigned by GalleriesListViewModel_MembersInjector after construction; getService returns
	 * null before that.
	 */
	GalleriesService galleriesService;

	public GalleriesListViewModel(Context context) {
		super(context);
		initEmptyView();
	}

	private void initEmptyView() {
		emptyViewMessage.set(context.get().getString(R.string.empty_view_message_galleries));
	}

	@Override
	protected CollectionConnection getService() {
		return galleriesService;
	}

	@Override
	protected BaseNetworkRequest getRequest() {
		// The page size is fixed at 10; where the page starts comes from getOffset in the base
		// class.
		return GalleriesService.createRequest(getOffset(), 10);
	}

	@Override
	public String getSectionTag() {
		return "galleries";
	}

	public void openDetails(int position) {
		// position must index an item already in items; the lookup runs before anything is posted,
		// so a bad position posts no event.
		NavigationEvent navigationEvent = buildDetailsEvent(items.get(position));
		EventBus.getDefault().post(navigationEvent);
	}

	/**
	 * The request opens GalleryDetailsActivity without a transition animation, carrying the bundle
	 * built below.
	 */
	private NavigationEvent buildDetailsEvent(GalleryDashboardData data) {
		ActivityIntentRequest intentRequest = new ActivityIntentRequest();
		intentRequest.setActivityClass(GalleryDetailsActivity.class);
		intentRequest.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intentRequest.setExtras(buildDetailsBundle(data));
		return intentRequest;
	}

	private Bundle buildDetailsBundle(GalleryDashboardData data) {
		Bundle bundle = new Bundle();
		// These keys must match what GalleryDetailsActivityViewModel reads: galleryId in
		// hasGalleryId and handleIntent, and galleryTitle in storeIntent.
		bundle.putInt("galleryId", data.getId());
		bundle.putString("galleryTitle", data.getGalleryTitle());
		return bundle;
	}
}
