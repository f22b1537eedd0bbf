/*
 * Holds the browser bottom bar's state. updateNavigationState mirrors the WebView's back and
 * forward history into booleans and tints, and reload re-notifies the page URL field it shares
 * with the fragment view model. confirmOpenLink posts a two-button dialog on the event bus; its
 * positive button, via ToolbarDialogListener, posts an ACTION_VIEW request for the stored url. url
 * and pageUrl are set by the fragment view model after construction.
 */
package quavatro.co.uk.schooljotter.webbrowser.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActionIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.TwoButtonDialog;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;
import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;
import quavatro.co.uk.utils.ColorHelper;

public class BrowserToolbarViewModelImpl extends CommonViewModel implements BrowserToolbarViewModel {

    /**
     * Button tints are built from the top bar text colour, with alpha 60 while the direction is
     * unavailable and 255 while it is available.
     */
    private ObservableInt backTint;
    private ObservableInt forwardTint;

    private ObservableBoolean canGoBack;
    private ObservableBoolean canGoForward;

    /**
     * Address shown in and opened by the open-link prompt. handleArguments sets it from the "url"
     * argument, while in-page navigation changes only pageUrl.
     */
    private String url;
    private ObservableField<String> pageUrl;


    public BrowserToolbarViewModelImpl(Context context) {
        super(context);
        initObservables(context);
    }

    private void initObservables(Context context) {
        // Both directions start unavailable, matching canGoBack and canGoForward set to false
        // below.
        backTint = new ObservableInt(ColorHelper.getColorWithAlpha(
                context,
                R.color.topBarTextColor,
                60));
        forwardTint = new ObservableInt(ColorHelper.getColorWithAlpha(
                context,
                R.color.topBarTextColor,
                60));
        canGoBack = new ObservableBoolean(false);
        canGoForward = new ObservableBoolean(false);
    }


    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void updateNavigationState(WebView webView) {
        // Returns without change when context.get() gives null, since the tints need a context to
        // resolve the colour.
        if (context.get() == null) return;

        // Updates only on a change, so unchanged state sends no binding notifications. For
        // example, after the first followed link canGoBack turns true: the back tint gets alpha
        // 255 and canGoBack becomes true, while forward stays at alpha 60 and false.
        if (webView.canGoBack() != canGoBack.get()) {
            int alpha = webView.canGoBack() ? 255 : 60;
            backTint.set(ColorHelper.getColorWithAlpha(
                    context.get(),
                    R.color.topBarTextColor,
                    alpha));
            canGoBack.set(webView.canGoBack());
        }
        if (webView.canGoForward() != canGoForward.get()) {
            int alpha = webView.canGoForward() ? 255 : 60;
            forwardTint.set(ColorHelper.getColorWithAlpha(
                    context.get(),
                    R.color.topBarTextColor,
                    alpha));
            canGoForward.set(webView.canGoForward());
        }
    }

    @Override
    public void setPageUrl(ObservableField<String> pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Reloads the shown address: the fragment's binding listens on pageUrl and loads its value
     * again when it reports a change.
     */
    @Override
    public void reload() {
        if (pageUrl != null) {
            pageUrl.notifyChange();
        }
    }

    @Override
    public void confirmOpenLink() {
        showOpenLinkDialog();
    }

    private void showOpenLinkDialog() {
        DialogEvent dialogEvent = createOpenLinkDialog();
        EventBus.getDefault().post(dialogEvent);
    }

    private DialogEvent createOpenLinkDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog();
        // The message formats url into the open_link_question string; with a null url the prompt
        // still shows, but openUrlInBrowser then posts nothing.
        dialog.setTitle(getResources()
                .getString(R.string.open_link_title));
        dialog.setMessage(
                getResources().getString(R.string.open_link_question, url));
        dialog.setListener(createDialogListener());
        dialog.setPositiveText(getResources().getString(R.string.proceed));
        dialog.setNegativeText(getResources().getString(R.string.cancel));
        return dialog;
    }

    private DialogClickListener createDialogListener() {
        return ToolbarDialogListener.create(this);
    }

    /**
     * Package-private so ToolbarDialogListener can call it. With a null or empty url nothing is
     * posted; otherwise an ACTION_VIEW request for the parsed address goes on the event bus.
     */
    final void openUrlInBrowser() {
        if (!TextUtils.isEmpty(url)) {
            ActionIntentRequest request = new ActionIntentRequest();
            request.setData(Uri.parse(url));
            request.setAction(Intent.ACTION_VIEW);
            EventBus.getDefault().post(request);
        }
    }

    @Override
    public ObservableBoolean getCanGoBack() {
        return canGoBack;
    }

    @Override
    public ObservableBoolean getCanGoForward() {
        return canGoForward;
    }


    @Override
    public ObservableInt getBackTint() {
        return backTint;
    }

    @Override
    public ObservableInt getForwardTint() {
        return forwardTint;
    }

    @Override
    public void onAttachToView() {
    }

    @Override
    public void onDetachFromView() {
    }
}
