/*
 * Fills the injectable members of a GalleryDetailsActivity from three providers. The view model
 * and the dialog manager are set through BaseActivityMembersInjector helpers, and the fragment
 * factory is assigned straight to the package-private field. create wraps the constructor, and
 * injectMembers casts its argument and delegates to injectActivity.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;

public final class GalleryDetailsActivity_MembersInjector
        implements MembersInjector {
    private final Provider<GalleryDetailsViewModel> viewModelProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<FragmentFactory> fragmentFactoryProvider;

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not a GalleryDetailsActivity.
        injectActivity((GalleryDetailsActivity) o);
    }

    public GalleryDetailsActivity_MembersInjector(
            Provider<GalleryDetailsViewModel> viewModelProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<FragmentFactory> fragmentFactoryProvider) {
        // These asserts only run when assertions are enabled; without them, a null provider shows
        // up later as a NullPointerException in injectActivity.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
        assert fragmentFactoryProvider != null;
        this.fragmentFactoryProvider = fragmentFactoryProvider;
    }

    public static MembersInjector<GalleryDetailsActivity> create(
            Provider<GalleryDetailsViewModel> viewModelProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<FragmentFactory> fragmentFactoryProvider) {
        return new GalleryDetailsActivity_MembersInjector(
                viewModelProvider, dialogManagerProvider, fragmentFactoryProvider);
    }

    public void injectActivity(GalleryDetailsActivity instance) {
        if (instance == null) {
            // A null activity fails fast, before any provider is queried.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectViewModel(instance, viewModelProvider);
        BaseActivityMembersInjector.injectDialogManager(instance, dialogManagerProvider);
        // Each injection asks the provider again, so whether activities share one factory depends
        // on the provider's scope.
        instance.fragmentFactory = fragmentFactoryProvider.get();
    }
}
