package quavatro.co.uk.schooljotter.general.data.realm.model;

import io.realm.c_2;
import io.realm.internal.m;
import io.realm.r;

/**
 * The named setters delegate to the single-letter overrides below, which hold the actual field
 * reads and writes.
 */
public class EventRealmObject extends r implements c_2, EventRealmModel {

    /**
     * Event id
     */
    private int eventId;

    private String title;

    private String description;
    private String timeZone;
    private boolean allDay;
    private int calendarId;

    private long startTime;

    private long endTime;

    /**
     * Event's color as integer representation of color
     */
    private int color;

    /**
     * Event id field name
     */
    public static String PRIMARY_KEY = "eventId";

    /**
     * Primary key field
     */
    private long id;

    /**
     * a() is called only when this instance is also an m. A plain instance does nothing here.
     */
    public EventRealmObject() {
        if (this instanceof m) {
            ((m) this).a();
        }
    }

    public void setColor(int color) {
        // c(int) writes color, while c(String) and c(long) write time zone and end time. The
        // argument type alone picks the field.
        c(color);
    }

    public void setTitle(String title) {
        a(title);
    }

    public void setAllDay(boolean allDay) {
        a(allDay);
    }

    public void setDescription(String description) {
        b(description);
    }

    public void setTimeZone(String timeZone) {
        c(timeZone);
    }

    public void setStartTime(long startTime) {
        // b(long) writes startTime, whereas b(int) writes calendarId.
        b(startTime);
    }

    public void setEndTime(long endTime) {
        c(endTime);
    }

    public int getEventId() {
        return c();
    }

    public void setEventId(int eventId) {
        a(eventId);
    }

    public void setCalendarId(int calendarId) {
        b(calendarId);
    }

    @Override
    public void setPrimaryKey(long primaryKey) {
        // setPrimaryKey and setId write the same id field, which getPrimaryKey reads back through
        // b().
        setId(primaryKey);
    }

    @Override
    public long getPrimaryKey() {
        return b();
    }

    @Override
    public int getEventIdValue() {
        // Returns the same value as getEventId.
        return c();
    }

    @Override
    public String getEventIdField() {
        // Same string as PRIMARY_KEY. It must match the eventId field name, since RealmWrapper
        // queries by it.
        return "eventId";
    }

    @Override
    public String getPrimaryKeyField() {
        // Must match the id field name. RealmWrapper takes the maximum of this field to compute
        // the next key.
        return "id";
    }

    @Override
    public void a(int eventId) {
        this.eventId = eventId;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public void a(boolean allDay) {
        this.allDay = allDay;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public void b(int calendarId) {
        this.calendarId = calendarId;
    }

    @Override
    public void b(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    @Override
    public int c() {
        return eventId;
    }

    @Override
    public void c(int color) {
        this.color = color;
    }

    @Override
    public void c(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void c(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public int d() {
        return calendarId;
    }

    @Override
    public int e() {
        return color;
    }

    @Override
    public String f() {
        return title;
    }

    @Override
    public String g() {
        return description;
    }

    @Override
    public String h() {
        return timeZone;
    }

    @Override
    public boolean i() {
        return allDay;
    }

    @Override
    public long j() {
        return startTime;
    }

    @Override
    public long k() {
        return endTime;
    }
}
