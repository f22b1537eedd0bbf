/*
 * Fills a WebBrowserFragment's view model from a provider through the shared fragment injector.
 * The constructor and create only store the provider. Each injectMembers call asks it for a value
 * and rejects a null fragment with NullPointerException.
 */
package quavatro.co.uk.schooljotter.webbrowser.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserFragmentViewModel;

public final class WebBrowserFragmentMembersInjector
        implements
        MembersInjector<WebBrowserFragment> {
    private final Provider<WebBrowserFragmentViewModel> viewModelProvider;

    public WebBrowserFragmentMembersInjector(
            Provider<WebBrowserFragmentViewModel> viewModelProvider) {
        // Checked only when Java assertions are enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<WebBrowserFragment> create(
            Provider<WebBrowserFragmentViewModel> viewModelProvider) {
        return new
                WebBrowserFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(WebBrowserFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    }

}
