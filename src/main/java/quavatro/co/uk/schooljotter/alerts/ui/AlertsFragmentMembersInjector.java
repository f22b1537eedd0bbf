/*
 * Fills an AlertsFragment's injected fields: first the view model through the shared base-class
 * injector, then the adapter from its own provider. Each injectMembers call asks both providers
 * for a value, so whether instances are shared depends on the providers.
 */
package quavatro.co.uk.schooljotter.alerts.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertsViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.DiffAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;

public final class AlertsFragmentMembersInjector implements MembersInjector<AlertsFragment> {
    private final Provider<AlertsViewModel> viewModelProvider;
    private final Provider<DiffAdapter<AlertItemViewModel,DataBindingViewHolder>> adapterProvider;

    public AlertsFragmentMembersInjector(
            Provider<AlertsViewModel> viewModelProvider,
            Provider<DiffAdapter<AlertItemViewModel,DataBindingViewHolder>> adapterProvider) {
        // These asserts are checked only when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and fails only at injection.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(AlertsFragment instance) {
        // A null fragment is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ViewModelFragmentMembersInjector.injectViewModel(instance,viewModelProvider);

        instance.adapter = adapterProvider.get();
    }

    public static MembersInjector<AlertsFragment> create(
            Provider<AlertsViewModel> viewModelProvider,
            Provider<DiffAdapter<AlertItemViewModel,DataBindingViewHolder>> adapterProvider) {
        return new AlertsFragmentMembersInjector(
                viewModelProvider,
                adapterProvider);
    }
    
}
