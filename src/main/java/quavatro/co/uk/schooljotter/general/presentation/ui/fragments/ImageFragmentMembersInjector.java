package quavatro.co.uk.schooljotter.general.presentation.ui.fragments;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.ImageFragmentViewModel;

public final class ImageFragmentMembersInjector implements b.a_2<ImageFragment> {
    private final javax.a.a_2<ImageFragmentViewModel> viewModelProvider;

    public ImageFragmentMembersInjector(
            javax.a.a_2<ImageFragmentViewModel> viewModelProvider) {
        // This check runs only when Java assertions are enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static b.a_2<ImageFragment> create(
            javax.a.a_2<ImageFragmentViewModel> viewModelProvider) {
        return new ImageFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ImageFragment instance) {
        injectImageFragment(instance);
    }

    public void injectImageFragment(ImageFragment instance) {
        // Unlike the assert in the constructor, this check always runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    }
}
