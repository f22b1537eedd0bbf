package quavatro.co.uk.schooljotter.contacts.injection;

import quavatro.co.uk.schooljotter.contacts.ui.ContactsFragment;

/**
 * Dependencies required by the list
 */
public interface ContactListInjector {

    /**
     * Injects the dependencies of the contact list fragment
     *
     * @param listFragment The fragment instance
     */
    void injectList(ContactsFragment listFragment);

}
