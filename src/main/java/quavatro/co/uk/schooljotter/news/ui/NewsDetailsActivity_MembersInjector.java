/*
 * Dagger-style members injector for NewsDetailsActivity. It keeps providers for the view model,
 * the dialog manager and the window helper. injectFields takes one instance from each provider:
 * the first two are assigned through BaseActivityMembersInjector, and the window helper goes
 * straight into the activity's package-private field. create is the typed factory, and
 * injectMembers is the untyped entry point.
 */
package quavatro.co.uk.schooljotter.news.ui;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModel;

public final class NewsDetailsActivity_MembersInjector
        implements dagger.MembersInjector {
    private final javax.inject.Provider<NewsDetailsViewModel> viewModelProvider;
    private final javax.inject.Provider<DialogManager> dialogManagerProvider;
    private final javax.inject.Provider<WindowHelper> windowHelperProvider;

    /**
     * Casts to NewsDetailsActivity, so an argument of any other type throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((NewsDetailsActivity) instance);
    }

    public NewsDetailsActivity_MembersInjector(
            javax.inject.Provider<NewsDetailsViewModel> viewModelProvider,
            javax.inject.Provider<DialogManager> dialogManagerProvider,
            javax.inject.Provider<WindowHelper> windowHelperProvider) {
        // These are Java assert statements, so null providers are rejected here only when
        // assertions are enabled; otherwise a null provider fails later in injectFields.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
        assert windowHelperProvider != null;
        this.windowHelperProvider = windowHelperProvider;
    }

    public static dagger.MembersInjector<NewsDetailsActivity> create(
            javax.inject.Provider<NewsDetailsViewModel> viewModelProvider,
            javax.inject.Provider<DialogManager> dialogManagerProvider,
            javax.inject.Provider<WindowHelper> windowHelperProvider) {
        return new NewsDetailsActivity_MembersInjector(
                viewModelProvider,
                dialogManagerProvider,
                windowHelperProvider);
    }

    public void injectFields(NewsDetailsActivity instance) {
        // A null activity is rejected with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectViewModel(instance, viewModelProvider);
        BaseActivityMembersInjector.injectDialogManager(instance, dialogManagerProvider);
        instance.windowHelper = windowHelperProvider.get();
    }
}
