/*
 * Passes WebView downloads to the system DownloadManager. Each request carries the page's cookies
 * and user agent so the server sees the same session. It gets a file name guessed from the URL,
 * content disposition and MIME type, and shows a notification during and after the download.
 */
package quavatro.co.uk.schooljotter.webbrowser.viewmodels;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

final class WebBrowserDownloadListener implements DownloadListener {


    private final WebBrowserFragmentViewModelImpl viewModel;

    private WebBrowserDownloadListener(WebBrowserFragmentViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    public static DownloadListener create(WebBrowserFragmentViewModelImpl viewModel) {
        return new WebBrowserDownloadListener(viewModel);
    }


    @Override
    public void onDownloadStart(String url,
                                String userAgent,
                                String contentDisposition,
                                String mimeType,
                                long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        request.setMimeType(mimeType);
        // Cookies are read for the download URL itself, which may differ from the page's address.
        String cookies = CookieManager.getInstance().getCookie(url);
        // add the cookies
        request.addRequestHeader("cookie", cookies);
        // add the user agent
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(
                URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        // show the notification while downloading and after completion
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // get download service and enqueue file
        DownloadManager manager = (DownloadManager) viewModel.context.get()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
