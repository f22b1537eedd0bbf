/*
 * Drives the paginated news list and turns row taps into navigation. The base network-list class
 * asks this class for a request and a service. This class answers with a request for a page of ten
 * items starting at the current offset, and with the injected news service. A tap on a row posts a
 * request on the default EventBus: a plain request to open the details screen, or a shared-element
 * request that carries the row image into it when the item has an image.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.NewsData;
import quavatro.co.uk.schooljotter.databinding.NewsListItemBinding;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActivityIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.intent.SharedElementRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;
import quavatro.co.uk.schooljotter.news.services.NewsService;
import quavatro.co.uk.schooljotter.news.ui.NewsDetailsActivity;

public class NewsListViewModelImpl extends CommonNetworkListViewModel<NewsData> implements NewsListViewModel {
    /**
     * Set by injection after construction and cleared by dispose, after which getService returns
     * null.
     */
    NewsService newsService;

    @Override
    protected BaseNetworkRequest getRequest() {
        return createRequest();
    }

    public NewsListViewModelImpl(Context context) {
        super(context);
        // The empty-list message is set in the constructor, using the context passed in, before
        // any injection has happened.
        showEmptyMessage();
    }

    private void showEmptyMessage() {
        emptyViewMessage.set(context.get().getString(R.string.empty_view_message_news));
    }

    @Override
    protected CollectionConnection getService() {
        return newsService;
    }

    protected BaseNetworkRequestForList createRequest() {
        // The page size is fixed at 10, and the offset comes from the base class.
        return NewsService.createRequest(getOffset(), 10);
    }

    @Override
    public void onItemClicked(int position, NewsListItemBinding itemBinding) {
        // position indexes the base class's items list, so it must match the data the list
        // currently shows.
        NavigationEvent navigation = createClickEvent(items.get(position), itemBinding);
        EventBus.getDefault().post(navigation);
    }

    private NavigationEvent createClickEvent(NewsData data, NewsListItemBinding itemBinding) {
        if (TextUtils.isEmpty(data.getNewsImageUrl())) {
            return createDetailsEvent(data, itemBinding);
        } else {
            return createDetailsWithImageEvent(data, itemBinding);
        }
    }

    private NavigationEvent createDetailsEvent(NewsData data, NewsListItemBinding itemBinding) {
        ActivityIntentRequest request = new ActivityIntentRequest();
        request.setActivityClass(NewsDetailsActivity.class);
        request.setExtras(NewsDetailsViewModelImpl.newArguments(data));
        return request;
    }

    private NavigationEvent createDetailsWithImageEvent(NewsData data, NewsListItemBinding itemBinding) {
        SharedElementRequest request = new SharedElementRequest();

        Bundle extras = NewsDetailsViewModelImpl.newArguments(data);

        request.setActivityClass(NewsDetailsActivity.class);
        // The row image's corner radii go into the same extras bundle as the news item.
        extras.putFloatArray("quavatro.co.uk.utlis.RoundingCornerTransition:CornerRadius", itemBinding.imageView.getCornersRadiusArray());
        request.setExtras(extras);
        request.setSharedElements(createSharedElements(itemBinding));
        return request;
    }

    @Override
    public String getSectionTag() {
        return "news";
    }

    private List<Pair<View, String>> createSharedElements(NewsListItemBinding itemBinding) {
        List<Pair<View, String>> listElements = new ArrayList<>();
        // The single shared element pairs the row image with its own transition name, which the
        // details screen must use for the transition to connect the two views.
        listElements.add(new Pair<>(itemBinding.imageView, ViewCompat.getTransitionName(itemBinding.imageView)));
        return listElements;
    }

    @Override
    public void dispose() {
        // After this, the view model no longer holds the service, and any later load would be
        // given a null service.
        newsService = null;
    }
}
