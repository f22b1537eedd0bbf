/*
 * Contract for the browser's bottom-bar state: back and forward availability with their tints, the
 * address offered by the open-link prompt, and a reload routed through the page URL field passed
 * in by setPageUrl.
 */
package quavatro.co.uk.schooljotter.webbrowser.viewmodels;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.webkit.WebView;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface BrowserToolbarViewModel extends AttachableViewModel {
    void updateNavigationState(WebView webView);

    void confirmOpenLink();

    ObservableBoolean getCanGoBack();

    ObservableBoolean getCanGoForward();

    ObservableInt getBackTint();

    ObservableInt getForwardTint();

    void setUrl(String url);

    /**
     * The page address the fragment's binding loads; reload() reloads the page through it.
     */
    void setPageUrl(ObservableField<String> pageUrl);

    void reload();
}
