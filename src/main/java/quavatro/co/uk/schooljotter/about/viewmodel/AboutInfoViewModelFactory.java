/*
 * Produces AboutInfoViewModelImpl instances by building one with its no-argument constructor and
 * then running the member injector over it.
 */
package quavatro.co.uk.schooljotter.about.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AboutInfoViewModelFactory implements Factory<AboutInfoViewModelImpl> {
    private final MembersInjector<AboutInfoViewModelImpl> infoInjector;


    public AboutInfoViewModelFactory(
            MembersInjector<AboutInfoViewModelImpl> infoInjector) {
        assert infoInjector != null;
        this.infoInjector = infoInjector;
    }

    @Override
    public AboutInfoViewModelImpl get() {
        // Every get returns a new, fully injected instance. The fields the injector sets stay null
        // between construction and this call.
        return MembersInjectors.injectMembers(
                infoInjector, new AboutInfoViewModelImpl());
    }


    public static Factory<AboutInfoViewModelImpl> create(
            MembersInjector<AboutInfoViewModelImpl> infoInjector) {
        return new AboutInfoViewModelFactory(infoInjector);
    }
}
