/*
 * Reads and writes the device calendar through a ContentResolver for one calendar identified by
 * its name. getOrCreateCalendarId finds that calendar or inserts it, and callers then pass the
 * returned id into the event methods. queryEvents selects the events that lie inside a SyncWindow
 * and maps each row to a CalendarEvent. Calendar and event inserts go through URIs flagged as
 * sync-adapter calls for the fixed account name and the given account type, while update and
 * delete use plain event URIs. Every event written is stamped with the device time zone that was
 * read when the class loaded.
 */
package quavatro.co.uk.schooljotter.calendars.data.datasource;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.data.entities.mapper.CalendarDataMapper;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.general.data.provider.CalendarQuery;
import quavatro.co.uk.schooljotter.general.data.provider.EventQuery;
import quavatro.co.uk.schooljotter.general.data.provider.ProviderQuery;

public class CalendarProviderClient {

    private ContentResolver resolver;

    private CalendarQuery calendarQuery;
    /**
     * The zone is read once per process, so a later device time-zone change is not seen until the
     * process restarts.
     */
    private static final String defaultTimeZone = TimeZone.getDefault().getID();

    private final String displayName;
    private final String name;
    private final int color;
    private final String accountType;

    /**
     * name is the lookup key and is also stored when a calendar is created; displayName and color
     * are used only on creation, so an existing calendar keeps its stored display name and colour.
     */
    public CalendarProviderClient(ContentResolver contentResolver, String displayName, String name, int color, String accountType) {
        this.displayName = displayName;
        this.name = name;
        this.color = color;
        this.calendarQuery = new CalendarQuery();
        this.resolver = contentResolver;
        this.accountType = accountType;
    }


    /**
     * The result is -1 only when the lookup finds nothing and the insert also returns no URI.
     * After one successful create, later calls find the calendar by name instead of inserting
     * another.
     */
    public int getOrCreateCalendarId() {
        int id = findCalendarId();
        if(id == -1) {
            id = createCalendar();
        }
        return id;
    }

    /**
     * The selection filters on the name column alone. Column 0 of the first row is read as the id,
     * so CalendarQuery's projection must put the id first. An exception while reading the cursor
     * also yields -1, which getOrCreateCalendarId treats as "not found" and answers by creating a
     * calendar.
     */
    private int findCalendarId() {
        final String whereClause = "(name = ?)";
        final String[] params = { name };

        Cursor cursor = resolver.query(CalendarQuery.CONTENT_URI, calendarQuery.getProjection(), whereClause, params, null);
        try {
            if (cursor == null || !cursor.moveToNext()) {
                return  -1;
            }
            int id = cursor.getInt(0);
            return id;
        } catch (Exception ex) {
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Only events wholly inside the window match, because dtstart must be at or after its start
     * and dtend at or before its end. For a window of 1000–2000, an event from 900 to 1500 is left
     * out. Each row is read through EventQuery.fromCursor and mapped to a CalendarEvent. A null
     * cursor or no rows gives an empty list.
     */
    public List<CalendarEvent> queryEvents(ProviderQuery query, long calendarId, SyncWindow params) {
        List<CalendarEvent> events = new ArrayList<>();
        final String whereClause = "((calendar_id = ?) AND (dtstart >= ?) AND (dtend <= ?))";
        final String[] selectionArgs = { Long.toString(calendarId), Long.toString(params.getStartMillis()), Long.toString(params.getEndMillis()) };

        Cursor cursor = resolver.query(query.getContentUri(), query.getProjection(), whereClause, selectionArgs, null);
        if(cursor != null) {
            try {
                while(cursor.moveToNext()) {
                    EventQuery eventQuery = new EventQuery().fromCursor(cursor);
                    CalendarDataMapper mapper = new CalendarDataMapper();
                    events.add(mapper.map(eventQuery));
                }
            } finally {
                cursor.close();
            }
        }
        return events;
    }

    /**
     * The new calendar's row id is the last path segment of the URI that the insert returns; -1
     * means the insert returned null.
     */
    private int createCalendar() {
        // The provider accepts a new calendar row only from a sync-adapter caller, hence the
        // account-tagged URI.
        final Uri uriWithAccount = withAccount(CalendarQuery.CONTENT_URI, "SchoolJotterSyncAccount", accountType);
        ContentValues calendarValues = toCalendarValues();
        Uri uri = resolver.insert(uriWithAccount, calendarValues);
        if(uri != null) {
            return Integer.parseInt(uri.getLastPathSegment());
        }
        return -1;
    }

    /**
     * Returns the new event's row id from the returned URI, or -1 when the insert gives no URI.
     * calendarId is written into the event's CALENDAR_ID column.
     */
    public int insertEvent(long calendarId, EventQuery calendarEvent) {
        final Uri uriWithAccount = withAccount(CalendarContract.Events.CONTENT_URI, "SchoolJotterSyncAccount", accountType);
        ContentValues eventValues = toEventValues(calendarEvent, calendarId);
        Uri uri = resolver.insert(uriWithAccount, eventValues);
        if(uri != null) {
            return Integer.parseInt(uri.getLastPathSegment());
        }
        return -1;
    }

    /**
     * Returns the number of rows deleted, which is 0 when no event has that id.
     */
    public int deleteEvent(long id) {
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
        return resolver.delete(uri, null, null);
    }

    /**
     * Overwrites every column that toEventValues sets, including calendar id and time zone, and
     * returns the number of rows changed.
     */
    public int updateEvent(long calendarId, long rowId, EventQuery updatedEvent) {
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, rowId);
        return resolver.update(uri, toEventValues(updatedEvent, calendarId), null, null);
    }

    /**
     * CALLER_IS_SYNCADAPTER plus the account name and type mark the write as coming from that
     * account's sync adapter.
     */
    private static Uri withAccount(Uri uri, String name, String accountType) {
        return uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();
    }

    /**
     * The time zone is always the device default rather than a value from the event.
     */
    private ContentValues toEventValues(EventQuery event, long calendarId) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, event.getStartTime());
        values.put(CalendarContract.Events.DTEND, event.getEndTime());
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, defaultTimeZone);
        values.put(CalendarContract.Events.EVENT_COLOR, event.getColorValue());
        values.put(CalendarContract.Events.ALL_DAY, event.isAllDay());
        return values;
    }

    /**
     * The owner and account name are the same fixed account, the access level is contributor, and
     * SYNC_EVENTS is 1.
     */
    private ContentValues toCalendarValues() {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, "SchoolJotterSyncAccount");
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        values.put(CalendarContract.Calendars.NAME, name);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, color);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, "SchoolJotterSyncAccount");
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, defaultTimeZone);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        return values;
    }
}
