/*
 * Fills a GalleryFragment from two providers. The view model is set through
 * BaseFragmentMembersInjector, and the package-private adapter field is assigned directly.
 * injectMembers casts its argument and delegates to injectFragment, and create wraps the
 * constructor.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleriesListViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragmentMembersInjector;

public final class GalleryFragment_MembersInjector
        implements MembersInjector {
    private final Provider<GalleriesListViewModel> viewModelProvider;
    private final Provider<GalleryDashboardAdapter> adapterProvider;

    @Override
    public void injectMembers(Object o) {
        // Any argument that is not a GalleryFragment fails with ClassCastException.
        injectFragment((GalleryFragment) o);
    }

    public GalleryFragment_MembersInjector(
            Provider<GalleriesListViewModel> viewModelProvider,
            Provider<GalleryDashboardAdapter> adapterProvider) {
        // These null checks only take effect when assertions are enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<GalleryFragment> create(
            Provider<GalleriesListViewModel> viewModelProvider,
            Provider<GalleryDashboardAdapter> adapterProvider) {
        return new GalleryFragment_MembersInjector(viewModelProvider, adapterProvider);
    }

    public void injectFragment(GalleryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
        // Whether fragments get a new adapter or a shared one depends on the provider's scope.
        instance.adapter = adapterProvider.get();
    }
}
