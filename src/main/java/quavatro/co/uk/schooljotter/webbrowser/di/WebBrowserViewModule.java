/*
 * Creates the two fragment-side view models. provideStore builds a toolbar view model from a
 * context, and providePresenter builds the fragment view model around a given toolbar view model.
 * Both return a new instance on every call, so any sharing comes from the component's caching
 * providers.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import android.content.Context;

import quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModelImpl;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserFragmentViewModel;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserFragmentViewModelImpl;

public class WebBrowserViewModule {

    public BrowserToolbarViewModel provideStore(Context context)
    {
        return new BrowserToolbarViewModelImpl(context);
    }

    public WebBrowserFragmentViewModel providePresenter(Context context, BrowserToolbarViewModel browserToolbarViewModel)
    {
        return new WebBrowserFragmentViewModelImpl(context, browserToolbarViewModel);
    }
}
