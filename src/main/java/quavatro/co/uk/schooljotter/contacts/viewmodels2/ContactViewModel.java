/*
 * Contract that the contact detail screen binds to: it reads the contact from the launching intent
 * and exposes its title, subtitle, photo URL and contact methods.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels2;

import android.content.Intent;
import android.databinding.ObservableList;

import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.jottermodel.Data.Model.SpecificContactData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface ContactViewModel extends AttachableViewModel
{
    ObservableList<SpecificContactData> getSpecificContacts();

    String getTitle ();

    String getSubtitle ();

    String getPhotoUrl();

    /**
     * Handles a tap on the contact method at this list position; ContactActivity ignores the
     * returned boolean.
     */
    boolean onContactMethodClicked(int position);

    ContactsData getContact ();

    void handleIntent(Intent intent);
}
