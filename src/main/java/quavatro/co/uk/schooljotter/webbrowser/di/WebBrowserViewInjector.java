/*
 * Declares the contract for injecting a WebBrowserFragment, which WebBrowserViewComponent
 * implements.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserFragment;

public interface WebBrowserViewInjector {
  void inject(WebBrowserFragment fragment);
}
