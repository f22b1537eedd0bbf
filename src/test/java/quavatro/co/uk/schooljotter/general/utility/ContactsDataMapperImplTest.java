/*
 * Tests ContactsDataMapperImpl, which turns one contact's JSON into detail rows in a fixed order:
 * phone, e-mail, then hours. JSON is parsed with Gson into ContactsData and mapped with the
 * application context. Each row is checked for its type code, text and icon. The hours row carries
 * the days as its expandable child list, and missing fields drop rows or fill in all seven days.
 */
package quavatro.co.uk.schooljotter.general.utility;

import com.google.gson.Gson;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.jottermodel.Data.Model.SpecificContactData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The detail rows of a contact: phone (with extension), e-mail, opening hours and their days. */
@RunWith(RobolectricTestRunner.class)
public class ContactsDataMapperImplTest {

    /**
     * Gson's fromJson(String) parses leniently, so the single-quoted JSON below is accepted.
     */
    private List<SpecificContactData> rows(String json) {
        return new ContactsDataMapperImpl().map(new Gson().fromJson(json, ContactsData.class), RuntimeEnvironment.getApplication());
    }

    /**
     * Type codes as used below: 0 is e-mail, 1 is phone, 2 is hours.
     */
    private static void assertRow(SpecificContactData row, int type, String content, int icon) {
        assertEquals(type, row.type);
        assertEquals(content, row.content);
        assertEquals(icon, row.iconResourceId);
    }

    @Test
    public void phoneWithExtensionThenMailThenHoursWithTheirDays() {
        List<SpecificContactData> rows = rows("{'phone':'01632 960102','phone_extension':'4','email':'sen@school.example',"
                + "'start_hour':'09:00','end_hour':'15:00','availability_days':['Tuesday','Thursday']}");
        assertEquals(3, rows.size());
        // The extension is appended after a space in parentheses: "01632 960102" + " (4)".
        assertRow(rows.get(0), 1, "01632 960102 (4)", R.drawable.ic_phone);
        // The e-mail row comes second even though its type code is lower than the phone's.
        assertRow(rows.get(1), 0, "sen@school.example", R.drawable.ic_mail);
        assertRow(rows.get(2), 2, "09:00 - 15:00", R.drawable.ic_time);
        assertEquals(Arrays.asList("Tuesday", "Thursday"), rows.get(2).getChildList());
        // The hours row opens to show its days.
        assertTrue(rows.get(2).expandable);
    }

    @Test
    public void missingPartsLeaveOutRowsOrFillInDays() {
        // No extension, no e-mail; hours without days mean every day of the week.
        List<SpecificContactData> rows = rows("{'phone':'01632 960100','phone_extension':'','start_hour':'08:00','end_hour':'16:00'}");
        // The empty extension adds no parentheses, and with no e-mail only the phone and hours
        // rows remain.
        assertEquals(2, rows.size());
        assertRow(rows.get(0), 1, "01632 960100", R.drawable.ic_phone);
        assertEquals(Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"),
                rows.get(1).getChildList());
        // Days without hours: available all day on those days; nothing else given, no other rows.
        rows = rows("{'availability_days':['Friday']}");
        assertEquals(1, rows.size());
        // With days but no hours, the hours row reads "Available all day" and keeps the given days
        // as its children.
        assertRow(rows.get(0), 2, "Available all day", R.drawable.ic_time);
        assertEquals(Arrays.asList("Friday"), rows.get(0).getChildList());
    }
}
