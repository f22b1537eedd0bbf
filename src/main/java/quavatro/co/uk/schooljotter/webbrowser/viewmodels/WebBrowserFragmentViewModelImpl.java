/*
 * Drives the browser fragment's WebView. The observable url is shared with the toolbar view model
 * at construction, so the toolbar's reload and the WebViewClient's link handling both go through
 * the field the fragment loads. The clients are created in onAttachToView and dropped in
 * onDetachFromView. While attached they keep the toolbar's navigation state current and post
 * loading and page-title events on the event bus.
 */
package quavatro.co.uk.schooljotter.webbrowser.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.PageTitleEvent;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;

public class WebBrowserFragmentViewModelImpl extends CommonViewModel
        implements WebBrowserFragmentViewModel {


    private ObservableField<String> url;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private BrowserToolbarViewModel toolbarViewModel;
    /**
     * Set by onDetachFromView so that a WebViewClient the WebView still holds posts no titles
     * after detach; the fragment's onStop clears only the chrome client.
     */
    private boolean detached;

    public WebBrowserFragmentViewModelImpl(Context context,
                                           BrowserToolbarViewModel toolbarViewModel) {
        super(context);
        this.toolbarViewModel = toolbarViewModel;
        initUrl(context);
    }

    private void initUrl(Context context) {
        url = new ObservableField<>();
        // Giving the toolbar the same field lets its reload() notify it.
        toolbarViewModel.setPageUrl(url);
    }


    @Override
    public void handleArguments(Bundle arguments) {
        if (arguments != null) {
            // Each key is optional: a missing key leaves that part unchanged, and null arguments
            // change nothing.
            if (arguments.containsKey("url")) {
                url.set(arguments.getString("url"));
                toolbarViewModel.setUrl(arguments.getString("url"));
            }
            if (arguments.containsKey("toolbarTitle")) {
                postTitleChange(arguments.getString("toolbarTitle"));
            }
        }
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    private void createWebViewClient() {
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Follows links by setting the shared url and returning true, so the WebView does
                // not navigate on its own; the load happens through the binding that listens on
                // this field.
                WebBrowserFragmentViewModelImpl.this.url.set(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Both start and finish refresh the toolbar, so the buttons reflect history as
                // soon as a new page begins and again once it has loaded.
                toolbarViewModel.updateNavigationState(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                toolbarViewModel.updateNavigationState(view);
                if (!TextUtils.isEmpty(view.getTitle())
                        && !WebBrowserFragmentViewModelImpl.this.detached) {
                    postTitleChange(view.getTitle());
                }
            }
        };

    }

    private void createWebChromeClient() {
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress below 100 means still loading. For example, 45 posts
                // LoadingStateEvent(true) and 100 posts false, which the activity turns into
                // hiding the progress bar.
                EventBus.getDefault()
                        .post(new LoadingStateEvent(newProgress < 100));
            }
        };

    }

    private void postTitleChange(String title) {
        EventBus.getDefault().post(new PageTitleEvent(title));
    }

    @Override
    public BrowserToolbarViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }

    @Override
    public ObservableField<String> getUrl() {
        return url;
    }

    @Override
    public DownloadListener getDownloadListener() {
        // A new listener is built on each call; it reads this view model's context when a download
        // starts.
        return WebBrowserDownloadListener.create(this);
    }

    @Override
    public void onAttachToView() {
        detached = false;

        createWebViewClient();
        createWebChromeClient();
    }

    @Override
    public void onDetachFromView() {
        // Clears the loading state so the activity's progress bar does not stay shown after the
        // page goes away. It then detaches the toolbar and drops both clients, which
        // onAttachToView rebuilds.
        EventBus.getDefault().post(new LoadingStateEvent(false));
        detached = true;
        toolbarViewModel.onDetachFromView();
        webChromeClient = null;
        webViewClient = null;
    }
}
