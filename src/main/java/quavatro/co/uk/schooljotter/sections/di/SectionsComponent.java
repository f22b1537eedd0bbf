package quavatro.co.uk.schooljotter.sections.di;

import quavatro.co.uk.schooljotter.sections.services.NavigationSynchronizationIntentService;

/**
 * Injects the sections synchronisation service from the app component and SectionsModule.
 */
public interface SectionsComponent {

    void inject(NavigationSynchronizationIntentService service);
}
