package quavatro.co.uk.schooljotter.webbrowser.viewmodels;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

/**
 * Fragment-level state: the url to load, the WebView clients, download handling and the bottom bar
 * view model.
 */
public interface WebBrowserFragmentViewModel extends AttachableViewModel {
    WebViewClient getWebViewClient();

    WebChromeClient getWebChromeClient();

    void handleArguments(Bundle state);

    ObservableField<String> getUrl();

    BrowserToolbarViewModel getToolbarViewModel();

    DownloadListener getDownloadListener();
}
