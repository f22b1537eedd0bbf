/*
 * Builds up to three contact entries in a fixed order: phone, then email, then hours. It skips any
 * entry whose source fields are empty. map passes one list through addContact, which ignores
 * nulls, so each create method signals "nothing to show" by returning null. A null ContactsData
 * yields an empty list. The hours entry is not clickable and carries the days it applies to.
 */
package quavatro.co.uk.schooljotter.general.utility;

import android.content.Context;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.ContactTypeDefinition;
import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.jottermodel.Data.Model.SpecificContactData;

public class ContactsDataMapperImpl implements ContactsDataMapper {

    @Override
    public List<SpecificContactData> map(ContactsData contactsData, Context context) {
        List<SpecificContactData> specificContacts = new ArrayList<>();
        // A null record skips every builder and returns the empty list.
        if (contactsData != null) {
            specificContacts = addContact(specificContacts, createPhoneContact(contactsData));
            specificContacts = addContact(specificContacts, createEmailContact(contactsData));
            specificContacts = addContact(specificContacts, createAvailabilityContact(contactsData, context));
        }

        return specificContacts;
    }

    private SpecificContactData createPhoneContact(ContactsData contactsData) {
        String phoneNumber = formatPhoneNumber(contactsData);

        // A number that is null or empty produces no phone entry, even if an extension is present.
        return phoneNumber == null || phoneNumber.isEmpty() ? null
                : createContact(ContactTypeDefinition.PHONE, phoneNumber, R.drawable.ic_phone);
    }

    private String formatPhoneNumber(ContactsData contactsData) {
        String phoneNumber = contactsData.getPhoneNumber();
        // The extension is appended only when both parts are non-empty. For example, "0123" with
        // "45" gives "0123 (45)", while an extension with no number leaves the number as it was.
        if (phoneNumber != null && !phoneNumber.isEmpty() && contactsData.getPhoneExtension() != null
                && !contactsData.getPhoneExtension().isEmpty()) {
            phoneNumber = String.format("%s (%s)", phoneNumber, contactsData.getPhoneExtension());
        }

        return phoneNumber;
    }

    private SpecificContactData createEmailContact(ContactsData contactsData) {
        // The email is used verbatim as the entry content.
        return contactsData.getEmail() == null || contactsData.getEmail().isEmpty() ? null
                : createContact(ContactTypeDefinition.MAIL, contactsData.getEmail(), R.drawable.ic_mail);
    }

    private SpecificContactData createAvailabilityContact(ContactsData contactsData, Context context) {
        List<String> daysAvailability = contactsData.getAvailableDays();
        // Hours count as given when the start is non-empty. The end hours are not checked.
        boolean partialAvailability = contactsData.getStartHours() != null && !contactsData.getStartHours().isEmpty();
        // A null day list counts as zero days.
        boolean daysAvailable = (daysAvailability == null ? 0 : daysAvailability.size()) > 0;
        SpecificContactData specificContact = null;
        if (partialAvailability || daysAvailable) {
            // Hours without days fall back to all seven weekday names, Monday first.
            if (partialAvailability && !daysAvailable) {
                daysAvailability = getWeekdayNames();
            }
            // Days without hours show the all-day string resource instead of a time range. With
            // hours, the content is "start - end".
            String content = partialAvailability
                    ? (contactsData.getStartHours() + " - " + contactsData.getEndHours())
                    : context.getString(R.string.all_day_available);
            specificContact = createContact(ContactTypeDefinition.HOURS, content, R.drawable.ic_time);
            specificContact.daysAvailability = daysAvailability;
            // Reaching this branch guarantees a non-empty day list (either the given days or the
            // seven weekday names), so this is true here.
            specificContact.expandable = daysAvailability.size() > 0;
            specificContact.clickable = false;
        }

        return specificContact;
    }

    private SpecificContactData createContact(@ContactTypeDefinition.ContactType int type, String content, int iconResourceId) {
        SpecificContactData contact = new SpecificContactData();
        contact.content = content;
        contact.type = type;
        contact.iconResourceId = iconResourceId;

        return contact;
    }

    /**
     * Returns the same list it was given, so map's reassignments keep one list throughout.
     */
    private List<SpecificContactData> addContact(List<SpecificContactData> contacts, SpecificContactData contact) {
        if (contact != null) {
            contacts.add(contact);
        }

        return contacts;
    }

    private List<String> getWeekdayNames() {
        List<String> weekdayNames = new ArrayList<>();
        // getWeekdays() is indexed by Calendar constants (SUNDAY is 1), so names are fetched by
        // constant. They come from the default locale and are reordered to start on Monday.
        String[] names = DateFormatSymbols.getInstance().getWeekdays();
        weekdayNames.add(names[Calendar.MONDAY]);
        weekdayNames.add(names[Calendar.TUESDAY]);
        weekdayNames.add(names[Calendar.WEDNESDAY]);
        weekdayNames.add(names[Calendar.THURSDAY]);
        weekdayNames.add(names[Calendar.FRIDAY]);
        weekdayNames.add(names[Calendar.SATURDAY]);
        weekdayNames.add(names[Calendar.SUNDAY]);

        return weekdayNames;
    }
}
