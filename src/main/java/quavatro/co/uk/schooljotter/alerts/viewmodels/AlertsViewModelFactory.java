/*
 * Dagger factory that creates a new AlertsViewModel on every get call and fills its fields through
 * the given members injector before returning it.
 */
package quavatro.co.uk.schooljotter.alerts.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AlertsViewModelFactory implements Factory<AlertsViewModel> {
    private final MembersInjector<AlertsViewModel> membersInjector;

    public AlertsViewModelFactory(MembersInjector<AlertsViewModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }


    @Override
    public AlertsViewModel get() {
        // injectMembers returns the same instance it was given, once injection is done.
        return MembersInjectors.injectMembers(membersInjector, new AlertsViewModel());
    }

    public static Factory<AlertsViewModel> create(MembersInjector<AlertsViewModel> membersInjector) {
        return new AlertsViewModelFactory(membersInjector);
    }

}
