/*
 * Fills BaseFragment.viewModel from a javax.inject provider. injectMembers casts an untyped
 * instance and delegates to injectFields, which throws on null, while the static injectViewModel
 * sets the field with no check.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.base;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;

public final class BaseFragmentMembersInjector<T extends CommonViewModel>
        implements dagger.MembersInjector {

    private javax.inject.Provider<T> viewModelProvider;

    public BaseFragmentMembersInjector(javax.inject.Provider<T> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything that is not a BaseFragment.
        injectFields((BaseFragment) instance);
    }

    public void injectFields(BaseFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = this.viewModelProvider.get();
    }

    public static <T extends CommonViewModel> void injectViewModel(BaseFragment<T> instance, javax.inject.Provider<T> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }
}
