/*
 * Turns a click on the bottom bar's back or forward button into goBack or goForward on the
 * fragment's WebView; goBack is fixed at creation.
 */
package quavatro.co.uk.schooljotter.webbrowser.ui;

import android.view.View;

final class WebBrowserNavigationClickListener implements View.OnClickListener {

    private final WebBrowserFragment fragment;

    private final boolean goBack;

    private WebBrowserNavigationClickListener(WebBrowserFragment fragment, boolean goBack) {
        this.fragment = fragment;
        this.goBack = goBack;
    }

    public static View.OnClickListener create(WebBrowserFragment fragment, boolean goBack) {
        return new WebBrowserNavigationClickListener(fragment, goBack);
    }

    @Override
    public void onClick(View view) {
        if (goBack) {
            // binding is read on each click, so the listener follows the fragment's current
            // binding.
            fragment.binding.webView.goBack();
        } else {
            fragment.binding.webView.goForward();
        }
    }
}
