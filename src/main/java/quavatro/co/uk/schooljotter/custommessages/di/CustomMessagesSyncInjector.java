/*
 * Lets the sync intent service request injection of its dependencies.
 */
package quavatro.co.uk.schooljotter.custommessages.di;

import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesSynchronisationIntentService;

public interface CustomMessagesSyncInjector {

    void inject(CustomMessagesSynchronisationIntentService service);

}
