/*
 * Drives the paged newsletter list screen. The base class loads pages through getService and
 * getRequest, ten items at a time from its current offset. Tapping a row posts a dialog event on
 * the default EventBus. A newsletter without a link gets a one-button dialog; one with a link gets
 * a two-button dialog whose positive button goes through DownloadConfirmListener back to
 * downloadNewsletter. downloadNewsletter hands the decoded link to the system DownloadManager.
 * service and urlProcessor must be injected before any loading or downloading.
 */
package quavatro.co.uk.schooljotter.newsletters.viewmodel;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.NewsletterData;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.ButtonDialog;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.TwoButtonDialog;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;
import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.newsletters.services.NewsletterService;

public class NewsletterListViewModel extends CommonNetworkListViewModel<NewsletterData> implements NewsletterView {

    /**
     * service and urlProcessor are filled in by NewsletterListViewModelMembersInjector after the
     * constructor has run. They are still null while the constructor executes.
     */
    NewsletterService service;
    UrlProcessor urlProcessor;

    public NewsletterListViewModel(Context context) {
        super(context);
        // Sets the text the empty view shows when no newsletters are loaded.
        showEmptyMessage();
    }

    private void showEmptyMessage() {
        emptyViewMessage.set(context.get().getString(R.string.empty_view_message_newsletters));
    }

    @Override
    protected CollectionConnection getService() {
        // Returns null before injection and after dispose, so loading depends on being called only
        // between those two points.
        return service;
    }

    @Override
    protected BaseNetworkRequest getRequest() {
        // Each page asks for 10 items, starting at the offset the base class currently holds.
        return NewsletterService.createListRequest(getOffset(), 10);
    }


    @Override
    public void onItemClick(int position) {
        // position indexes the loaded items list; a position outside it makes the list throw.
        showOptions(items.get(position));
    }

    private void showOptions(NewsletterData newsletterData) {
        DialogEvent event = buildDialog(newsletterData);
        // Showing the dialog is left to whichever subscriber handles DialogEvent on the default
        // bus.
        EventBus.getDefault().post(event);
    }

    private DialogEvent buildDialog(NewsletterData newsletter) {
        DialogEvent event;
        // TextUtils.isEmpty treats both null and "" as no link, so only a non-empty link offers a
        // download.
        if (TextUtils.isEmpty(newsletter.getLink()))
            event = new ButtonDialog.Builder()
                    .setMessage(newsletter.getDescription())
                    .setTitle(newsletter.getTitle())
                    .setPositiveText(getResources().getString(R.string.cancel))
                    .build();
        else {
            // With a link, the positive button downloads and the negative button cancels; without
            // one, the only button is labelled cancel and has no listener.
            TwoButtonDialog dialog = new TwoButtonDialog();
            dialog.setTitle(newsletter.getTitle());
            dialog.setMessage(newsletter.getDescription());
            dialog.setPositiveText(context.get().getString(R.string.download));
            dialog.setListener(createDialogListener(newsletter));
            dialog.setNegativeText(getResources().getString(R.string.cancel));
            event = dialog;
        }
        return event;
    }

    private DialogClickListener createDialogListener(NewsletterData newsletter) {
        return DownloadConfirmListener.create(this, newsletter);
    }

    final void downloadNewsletter(NewsletterData newsletter) {
        // The stored link is decoded before it is parsed; urlProcessor must already be injected,
        // or this throws NullPointerException.
        Uri location = Uri.parse(
                urlProcessor.decodeUrl(newsletter.getLink())
        );
        DownloadManager.Request request = new DownloadManager.Request(location);
        request.setTitle(newsletter.getTitle());
        request.setDescription(context.get().getString(R.string.downloading_newsletter_message));
        // Lets the media scanner index the finished file; the notification is visible while the
        // download runs and stays after it completes.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) context.get().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once and the system service runs the download; the returned download
        // id is not kept.
        downloadManager.enqueue(request);

    }

    @Override
    public String getSectionTag() {
        // This is the same "newsletters" tag that the item view model passes to the date helper.
        return "newsletters";
    }

    @Override
    public void dispose() {
        // Drops the service, so getService returns null from now on; urlProcessor is kept.
        service = null;
    }
}
