/*
 * Drives the paged list of links. The base list class fetches pages through the injected
 * LinksService using the request built here. Tapping a row with a URL posts a navigation event
 * that opens it in the in-app web browser. The members injector fills in linksService and
 * urlResolver after construction, so neither may be used from the constructor, and onItemClick
 * needs injection to have run first.
 */
package quavatro.co.uk.schooljotter.links.presentation;

import android.content.Context;
import android.text.TextUtils;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.LinksModel;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActivityIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.links.services.LinksService;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivity;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModelImpl;

public class LinksListViewModel extends CommonNetworkListViewModel<LinksModel> implements LinkItemClickListener {
    LinksService linksService;
    UrlProcessor urlResolver;

    public LinksListViewModel(Context context) {
        super(context);
        // Read from resources at construction, so the context must be available when the view
        // model is created.
        emptyViewMessage.set(this.context.get().getString(R.string.empty_view_message_links));
    }

    @Override
    protected CollectionConnection getService() {
        return linksService;
    }

    @Override
    public void onAttachToView() {

    }

    @Override
    public void onDetachFromView() {

    }

    @Override
    protected BaseNetworkRequest getRequest() {
        // Each page asks for at most 10 links, starting at the offset the base class reports.
        return LinksService.createListRequest(getOffset(), 10);
    }

    @Override
    public void onItemClick(int position) {
        final LinksModel clickedModel = items.get(position);

        // A row with a null or empty URL does nothing on tap; any other URL is decoded before it
        // is opened.
        if(! TextUtils.isEmpty(clickedModel.getUrl())) {
            openUrl(urlResolver.decodeUrl(clickedModel.getUrl()));
        }
    }

    private void openUrl(String url) {
        NavigationEvent event = createOpenLinkEvent(url);
        // Posted on the default EventBus; the view model never starts the activity itself, so
        // whatever subscribes to NavigationEvent does the launch.
        EventBus.getDefault().post(event);
    }

    private NavigationEvent createOpenLinkEvent(String url) {
        // The ActivityIntentRequest serves as the NavigationEvent, carrying the browser arguments
        // for the URL and the WebBrowserActivity class to start.
        ActivityIntentRequest request = new ActivityIntentRequest(
                WebBrowserActivityViewModelImpl.createArguments(url), WebBrowserActivity.class);


        return request;
    }

    @Override
    public String getSectionTag() {
        // Fixed tag that identifies this list as the links section.
        return "links";
    }


}
