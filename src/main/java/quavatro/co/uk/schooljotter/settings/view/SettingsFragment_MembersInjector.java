/*
 * Dagger members injector for SettingsFragment: it keeps providers for the view model and the
 * adapter. injectMembers fills the view model through ViewModelFragmentMembersInjector and then
 * sets the adapter field directly.
 */
package quavatro.co.uk.schooljotter.settings.view;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSettingsViewModel;

public final class SettingsFragment_MembersInjector implements dagger.MembersInjector<SettingsFragment> {
    private final javax.inject.Provider<NotificationSettingsViewModel> viewModelProvider;

    private final javax.inject.Provider<CategoryAdapter> adapterProvider;

    public SettingsFragment_MembersInjector(javax.inject.Provider<NotificationSettingsViewModel> viewModelProvider,
                                            javax.inject.Provider<CategoryAdapter> adapterProvider) {
        // These null checks run only when Java assertions are enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static dagger.MembersInjector<SettingsFragment> create(
            javax.inject.Provider<NotificationSettingsViewModel> viewModelProvider,
            javax.inject.Provider<CategoryAdapter> adapterProvider) {
        return new SettingsFragment_MembersInjector(viewModelProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // A null fragment fails at once with a NullPointerException, before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
        // Each injection calls get again; whether that yields a new adapter depends on how the
        // provider is scoped.
        instance.adapter = adapterProvider.get();
    }
}
