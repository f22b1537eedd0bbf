/*
 * Drives the in-app browser through AppHost, which launches the app, opens sections, settles
 * pending work and gives the server base URL the pages come from. Each test starts from its own
 * launch. Link rows are clicked by their position in the first RecyclerView found, so rows 0 and 2
 * must stay the uniform and lunch-menu links. The test reaches WebView behaviour through
 * Robolectric's ShadowWebView: it calls the chrome client, view client and download listener that
 * the fragment installed, then reads back loaded URLs and back and forward counts. The fragment's
 * binding and viewModel fields are read directly, so they must stay visible to this package.
 */
package quavatro.co.uk.schooljotter.webbrowser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import quavatro.co.uk.jotterviews.views.JotterProgressView;
import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserFragmentViewModel;

/** The in-app browser, opened from a link row or from a hotlink section. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    /**
     * Returns the first WebBrowserFragment among the activity's support fragments and fails the
     * test if none is attached; it serves both WebBrowserActivity and MainActivity.
     */
    private static WebBrowserFragment browserFragment(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebBrowserFragment) {
                return (WebBrowserFragment) fragment;
            }
        }
        throw new AssertionError("no browser fragment");
    }

    /**
     * Reads the title of the first Toolbar in the window; String.valueOf turns a null title into
     * "null" instead of throwing.
     */
    private static String title(Activity activity) {
        return String.valueOf(AppHost.find(activity.getWindow().getDecorView(), Toolbar.class).getTitle());
    }

    @Test
    public void browserShowsThePageAndFollowsIt() {
        Activity activity = AppHost.launch().get();
        AppHost.openSection(activity, "links");
        // Row 2 of the links list is the lunch-menu link, as the URL check below shows.
        AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(2).performClick();
        Activity browser = AppHost.shownActivity(activity);
        assertEquals(WebBrowserActivity.class, browser.getClass());
        View root = browser.getWindow().getDecorView();
        WebView webView = AppHost.find(root, WebView.class);
        ShadowWebView page = shadowOf(webView);
        String url = AppHost.server().baseUrl() + "pages/lunch-menu";
        assertEquals(url, page.getLastLoadedUrl());

        // Progress below 100 shows the progress bar, 100 hides it; a loaded page gives its title
        // and, once it has history, makes back usable.
        JotterProgressView progress = AppHost.find(root, JotterProgressView.class);
        page.getWebChromeClient().onProgressChanged(webView, 40);
        AppHost.settle();
        assertEquals(View.VISIBLE, progress.getVisibility());
        page.getWebChromeClient().onProgressChanged(webView, 100);
        AppHost.settle();
        assertEquals(View.GONE, progress.getVisibility());
        WebBrowserFragment fragment = browserFragment(browser);
        // Before any page has finished loading, the back button is not clickable.
        assertFalse(fragment.binding.bottomBar.backButton.isClickable());
        String next = AppHost.server().baseUrl() + "pages/term-dates";
        // Two entries in the shadow's history give the WebView a page to go back to by the time
        // onPageFinished arrives.
        page.pushEntryToHistory(url);
        page.pushEntryToHistory(next);
        page.getWebViewClient().onPageFinished(webView, next);
        AppHost.settle();
        assertEquals(webView.getTitle(), title(browser));
        assertTrue(fragment.binding.bottomBar.backButton.isClickable());
        // Back, forward and reload reach the WebView.
        fragment.binding.bottomBar.backButton.performClick();
        // The shadow counts goBack calls, and the finish of the earlier page is then sent by hand.
        assertEquals(1, page.getGoBackInvocations());
        page.getWebViewClient().onPageFinished(webView, url);
        AppHost.settle();
        // After going back, the entry ahead makes forward clickable.
        assertTrue(fragment.binding.bottomBar.forwardButton.isClickable());
        fragment.binding.bottomBar.forwardButton.performClick();
        assertEquals(1, page.getGoForwardInvocations());
        // Loading about:blank first means the next check can pass only if reload loads the page's
        // URL again.
        webView.loadUrl("about:blank");
        fragment.binding.bottomBar.reloadButton.performClick();
        AppHost.settle();
        assertEquals(url, page.getLastLoadedUrl());

        // A link in the page is loaded in the same WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, next));
        AppHost.settle();
        assertEquals(next, page.getLastLoadedUrl());

        // A download goes to the DownloadManager.
        page.getDownloadListener().onDownloadStart(AppHost.server().baseUrl() + "files/menu.pdf", "Robolectric",
                "attachment; filename=\"menu.pdf\"", "application/pdf", 100);
        DownloadManager downloads = (DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // The request id is not known here, so ids below 1000 are probed for the first request
        // that was stored.
        for (long id = 0; request == null && id < 1000; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        // The title comes from the download; here both the content disposition's file name and the
        // URL end in menu.pdf.
        assertEquals("menu.pdf", shadowOf(request).getTitle());
    }

    @Test
    public void comingBackToTheBrowserKeepsItsPage() {
        Activity activity = AppHost.launch().get();
        AppHost.openSection(activity, "links");
        AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(2).performClick();
        // The browser is built from the intent that the main activity started, so the test holds
        // its controller and can drive its lifecycle.
        ActivityController<WebBrowserActivity> browser =
                Robolectric.buildActivity(WebBrowserActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        AppHost.settle();
        // After a full stop-and-return cycle, a single back stack entry shows that the fragment
        // was not added a second time.
        browser.pause().stop().restart().resume();
        AppHost.settle();
        assertEquals(1, browser.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void openExternallyAsksThenHandsTheAddressToABrowserApp() {
        Activity activity = AppHost.launch().get();
        AppHost.openSection(activity, "links");
        AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        Activity browser = AppHost.shownActivity(activity);
        String url = AppHost.server().baseUrl() + "pages/uniform";
        // Registered before the dialog is confirmed, so a handler for viewing this URL exists when
        // the positive button starts the intent.
        AppHost.addHandler("org.example.browser", new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        ((WebBrowserFragmentViewModel) browserFragment(browser).viewModel).getToolbarViewModel().confirmOpenLink();
        AppHost.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // The browser activity starts the external intent, not the main activity.
        Intent started = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    @Test
    public void hotlinkSectionOpensItsPageInsideTheMainActivity() {
        Activity activity = AppHost.launch().get();
        // A hotlink section is opened by its title and stays inside MainActivity, with the browser
        // fragment shown there.
        AppHost.openSection(activity, "Lunch menu");
        assertTrue(activity instanceof MainActivity);
        assertFalse(browserFragment(activity).isHidden());
        assertEquals(AppHost.server().baseUrl() + "pages/lunch-menu",
                shadowOf(AppHost.find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        // The toolbar shows the section's name, not the page title.
        assertEquals("Lunch menu", title(activity));
    }
}
