/*
 * Declares the contract for injecting dependencies into a WebBrowserActivity, which
 * WebBrowserComponent implements.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivity;

public interface WebBrowserActivityInjector {
  void inject(WebBrowserActivity activity);
}
