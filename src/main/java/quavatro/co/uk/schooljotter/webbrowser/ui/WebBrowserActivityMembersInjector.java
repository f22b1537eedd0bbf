/*
 * Fills a WebBrowserActivity's injected fields from three providers. The view model and dialog
 * manager go through the base-activity injector, while fragmentHandler is assigned directly.
 * create and the constructor only store the providers, and each injectMembers call asks every
 * provider for a value.
 */
package quavatro.co.uk.schooljotter.webbrowser.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModel;

public final class WebBrowserActivityMembersInjector
        implements
        MembersInjector<WebBrowserActivity> {
    private final Provider<WebBrowserActivityViewModel> viewModelProvider;

    private final Provider<DialogManager> dialogManagerProvider;

    private final Provider<FragmentFactory> fragmentFactoryProvider;

    public WebBrowserActivityMembersInjector(
            Provider<WebBrowserActivityViewModel> viewModelProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<FragmentFactory> fragmentFactoryProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, in injectMembers.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
        assert fragmentFactoryProvider != null;
        this.fragmentFactoryProvider = fragmentFactoryProvider;
    }

    public static MembersInjector<WebBrowserActivity> create(
            Provider<WebBrowserActivityViewModel> viewModelProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<FragmentFactory> fragmentFactoryProvider) {
        return new
                WebBrowserActivityMembersInjector(viewModelProvider,
                dialogManagerProvider,
                fragmentFactoryProvider);
    }

    @Override
    public void injectMembers(WebBrowserActivity instance) {
        if (instance == null) {
            // A null target is rejected before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectViewModel(instance, viewModelProvider);
        BaseActivityMembersInjector.injectDialogManager(instance, dialogManagerProvider);
        // fragmentHandler is package-private, which lets this same-package class assign it without
        // a setter.
        instance.fragmentHandler = fragmentFactoryProvider.get();
    }
}
