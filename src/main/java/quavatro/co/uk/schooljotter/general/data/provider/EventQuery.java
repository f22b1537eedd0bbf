/*
 * Describes a query on the calendar provider's events table and also serves as the event record
 * built from each result row. getProjection and getContentUri give the columns and the Events URI
 * to query with. fromCursor then reads the current row by column index into a fresh EventQuery, so
 * those indices depend on the projection order. The getters expose the copied values.
 */
package quavatro.co.uk.schooljotter.general.data.provider;

import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

public class EventQuery implements ProviderQuery<EventQuery> {

    /**
     * Order matters here: fromCursor reads column 0 as DTSTART through column 9 as EVENT_COLOR, so
     * inserting or reordering entries shifts every index.
     */
    private String[] projection = new String[]{
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.EVENT_TIMEZONE,
            CalendarContract.Events._ID,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.EVENT_COLOR
    };

    private long startTime;
    private long endTime;
    private String timeZone;
    private String description;
    private String title;
    private int calendarId;
    private int id;
    private boolean allDay;
    private String location;

    // Event color as an integer value
    private int color;

    @Override
    public String[] getProjection() {
        return projection;
    }

    @Override
    public Uri getContentUri() {
        return CalendarContract.Events.CONTENT_URI;
    }

    /**
     * Leaves this instance untouched and returns a new one. The cursor must already be on a row,
     * since the Cursor getters read the current position.
     */
    public EventQuery fromCursor(Cursor cursor) {

        EventQuery event = new EventQuery();

        event.setStartTime(cursor.getLong(0));
        event.setEndTime(cursor.getLong(1));
        event.setTitle(cursor.getString(2));
        event.setDescription(cursor.getString(3));
        event.setCalendarId(cursor.getInt(4));
        event.setTimeZone(cursor.getString(5));
        event.setId(cursor.getInt(6));
        // Only the value 1 counts as all day, and 0 or any other stored integer gives false.
        event.setAllDay(cursor.getInt(7) == 1);
        event.setLocation(cursor.getString(8));

        // Get color as an integer value and set to event object
        event.setColor(cursor.getInt(9));

        return event;

    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the integer color copied from EVENT_COLOR by fromCursor or set by setColor.
     */
    public int getColorValue() {
        return color;
    }
}
