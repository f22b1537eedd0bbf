/*
 * Fills ViewModelFragment.viewModel from a javax.inject provider of any type. injectMembers casts
 * an untyped instance and passes it to injectFields, which throws on null, and the static
 * injectViewModel assigns with no null check.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.base;

public final class ViewModelFragmentMembersInjector<T>
        implements dagger.MembersInjector {

    private javax.inject.Provider<T> viewModelProvider;

    public ViewModelFragmentMembersInjector(javax.inject.Provider<T> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if the instance is not a ViewModelFragment.
        injectFields((ViewModelFragment) instance);
    }

    public void injectFields(ViewModelFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = this.viewModelProvider.get();
    }

    public static <T> void injectViewModel(ViewModelFragment<T> instance, javax.inject.Provider<T> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }
}
