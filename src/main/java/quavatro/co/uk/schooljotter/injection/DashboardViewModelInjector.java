/*
 * Dagger members injector for TableDashboardFragment that supplies its DashboardViewModel. create
 * or the constructor keeps the provider, and injectMembers checks the instance and hands it with
 * the provider to BaseFragmentMembersInjector.injectViewModel.
 */
package quavatro.co.uk.schooljotter.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragmentMembersInjector;

public final class DashboardViewModelInjector implements MembersInjector<TableDashboardFragment> {
    private final Provider<DashboardViewModel> dashboardViewModelProvider;

    public DashboardViewModelInjector(Provider<DashboardViewModel> dashboardViewModelProvider) {
        // The assert runs only when assertions are enabled, so a null provider may otherwise pass
        // unnoticed until it is used.
        assert dashboardViewModelProvider != null;
        this.dashboardViewModelProvider = dashboardViewModelProvider;
    }

    public static MembersInjector<TableDashboardFragment> create(Provider<DashboardViewModel> dashboardViewModelProvider) {
        return new DashboardViewModelInjector(dashboardViewModelProvider);
    }

    @Override
    public void injectMembers(TableDashboardFragment instance) {
        injectDashboard(instance);
    }

    public void injectDashboard(TableDashboardFragment instance) {
        // Fails fast with a NullPointerException for a null fragment rather than passing null on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is passed through as is, so when and how often it is called is decided by
        // injectViewModel.
        BaseFragmentMembersInjector.injectViewModel(instance, this.dashboardViewModelProvider);
    }
}
