package quavatro.co.uk.schooljotter.settings.view;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSettingsViewModel;

public final class SettingsFragment_MembersInjector implements b.a_2<SettingsFragment> {
    private final javax.a.a_2<NotificationSettingsViewModel> viewModelProvider;

    private final javax.a.a_2<CategoryAdapter> adapterProvider;

    public SettingsFragment_MembersInjector(javax.a.a_2<NotificationSettingsViewModel> viewModelProvider,
                                            javax.a.a_2<CategoryAdapter> adapterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider shows up
        // later, when injectMembers calls it.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Each call returns a new injector bound to the two providers given.
     */
    public static b.a_2<SettingsFragment> create(
            javax.a.a_2<NotificationSettingsViewModel> viewModelProvider,
            javax.a.a_2<CategoryAdapter> adapterProvider) {
        return new SettingsFragment_MembersInjector(viewModelProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // A null fragment fails here with a NullPointerException instead of failing later in a
        // provider call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The view model is injected through the shared base-fragment helper before the adapter is
        // set.
        ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
        // Whether this is a new adapter or a shared one depends on the provider's scope.
        instance.adapter = adapterProvider.get();
    }
}
