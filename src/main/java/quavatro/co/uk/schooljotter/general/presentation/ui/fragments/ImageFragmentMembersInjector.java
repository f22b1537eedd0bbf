/*
 * Dagger-style members injector that fills an ImageFragment's view model from a provider. It keeps
 * the provider given at creation and hands the field assignment to the base fragment's shared
 * injector helper. A null fragment is rejected with NullPointerException before anything is
 * assigned.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.fragments;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.ImageFragmentViewModel;

public final class ImageFragmentMembersInjector implements dagger.MembersInjector<ImageFragment> {
    private final javax.inject.Provider<ImageFragmentViewModel> viewModelProvider;

    public ImageFragmentMembersInjector(
            javax.inject.Provider<ImageFragmentViewModel> viewModelProvider) {
        // The check runs only when assertions are enabled. Otherwise a null provider is stored,
        // and injection fails later.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static dagger.MembersInjector<ImageFragment> create(
            javax.inject.Provider<ImageFragmentViewModel> viewModelProvider) {
        return new ImageFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ImageFragment instance) {
        injectImageFragment(instance);
    }

    public void injectImageFragment(ImageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider here is DoubleCheck-wrapped by the component, so repeated injections from
        // one component receive the same view model.
        ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    }
}
