/*
 * Supplies the column list and content URI for querying the device's calendars table through the
 * Android calendar provider.
 */
package quavatro.co.uk.schooljotter.general.data.provider;

import android.net.Uri;
import android.provider.CalendarContract;

public class CalendarQuery implements ProviderQuery<CalendarQuery> {

    /**
     * Android calendar content uri
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.android.calendar/calendars");
    /**
     * The trailing numbers give each column's index in a cursor returned for this projection, so
     * readers can call getInt or getString by position.
     */
    private String[] projection = new String[]{
            CalendarContract.Calendars._ID,              // 0
            CalendarContract.Calendars.NAME,             // 1
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,  // 2
            CalendarContract.Calendars.CALENDAR_COLOR,   // 3
            CalendarContract.Calendars.VISIBLE,          // 4
            CalendarContract.Calendars.ACCOUNT_NAME,     // 5
            CalendarContract.Calendars.ACCOUNT_TYPE,     // 6
            CalendarContract.Calendars.OWNER_ACCOUNT     // 7
    };

    @Override
    public String[] getProjection() {
        return projection;
    }

    @Override
    public Uri getContentUri() {
        // Parses the same address as CONTENT_URI on each call.
        return Uri.parse("content://com.android.calendar/calendars");
    }
}
