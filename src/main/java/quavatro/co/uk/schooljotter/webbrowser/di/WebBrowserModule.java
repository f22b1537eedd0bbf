/*
 * Supplies the activity view model. provideRepository builds a new WebBrowserActivityViewModelImpl
 * from the given context on every call, and any caching is left to the component.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import android.content.Context;

import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModel;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModelImpl;

public class WebBrowserModule {

  public WebBrowserActivityViewModel provideRepository(Context context) {
    return new WebBrowserActivityViewModelImpl(context);
  }

}
