package quavatro.co.uk.schooljotter.contacts.injection;

import quavatro.co.uk.schooljotter.contacts.ui.ContactActivity;

/**
 * Injector interface
 */
public interface ContactActivityInjector {
    /**
     * Injects an activity
     *
     * @param activity The target of dependencies
     */
    void injectActivity(ContactActivity activity);
}
