/*
 * Fills a GalleryDetailsFragment from two providers. The view model is set through
 * BaseFragmentMembersInjector, and the adapter is assigned to the package-private field.
 * injectMembers casts its argument and delegates to injectFragment, and create wraps the
 * constructor.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsListViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragmentMembersInjector;

public final class GalleryDetailsFragment_MembersInjector
        implements MembersInjector {
    private final Provider<GalleryDetailsListViewModel> viewModelProvider;
    private final Provider<GalleryInsideAdapter> adapterProvider;

    @Override
    public void injectMembers(Object o) {
        // Any argument that is not a GalleryDetailsFragment fails with ClassCastException.
        injectFragment((GalleryDetailsFragment) o);
    }

    public GalleryDetailsFragment_MembersInjector(
            Provider<GalleryDetailsListViewModel> viewModelProvider,
            Provider<GalleryInsideAdapter> adapterProvider) {
        // These null checks only take effect when assertions are enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<GalleryDetailsFragment> create(
            Provider<GalleryDetailsListViewModel> viewModelProvider,
            Provider<GalleryInsideAdapter> adapterProvider) {
        return new GalleryDetailsFragment_MembersInjector(viewModelProvider, adapterProvider);
    }

    public void injectFragment(GalleryDetailsFragment instance) {
        if (instance == null) {
            // A null fragment fails fast, before either provider is queried.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
        // Whether fragments get a new adapter or a shared one depends on the provider's scope.
        instance.adapter = adapterProvider.get();
    }
}
