/*
 * Turns a contacts record into a list of individual contact entries, with a Context supplied for
 * resource lookups.
 */
package quavatro.co.uk.schooljotter.general.utility;

import android.content.Context;

import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.jottermodel.Data.Model.SpecificContactData;

public interface ContactsDataMapper {

    List<SpecificContactData> map(ContactsData contactsData, Context context);
}
