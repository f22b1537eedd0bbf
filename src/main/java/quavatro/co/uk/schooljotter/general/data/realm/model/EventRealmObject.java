/*
 * Models one calendar event for Realm, keyed by a long id, with the provider's event id kept
 * separately. The public setters go through the realmSet$ accessors, which on a plain instance
 * write the fields directly, while Realm's proxy subclass can override them to write to the
 * database. Through EventRealmModel it gives RealmWrapper the field names and values it uses to
 * look up an existing row by eventId and to assign the next id.
 */
package quavatro.co.uk.schooljotter.general.data.realm.model;

import io.realm.EventRealmObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class EventRealmObject extends RealmObject implements EventRealmObjectRealmProxyInterface, EventRealmModel {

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
    public static String EVENT_ID_FIELD = "eventId";

    /**
     * Primary key field
     */
    @PrimaryKey
    private long id;

    /**
     * realm$injectObjectContext() is called only when this instance is also a RealmObjectProxy. A plain instance does nothing here.
     */
    public EventRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setColor(int color) {
        realmSet$color(color);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setAllDay(boolean allDay) {
        realmSet$allDay(allDay);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setTimeZone(String timeZone) {
        realmSet$timeZone(timeZone);
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    /**
     * Returns the same value as getEventIdValue, read through the accessor.
     */
    public int getEventId() {
        return realmGet$eventId();
    }

    public void setEventId(int eventId) {
        realmSet$eventId(eventId);
    }

    public void setCalendarId(int calendarId) {
        realmSet$calendarId(calendarId);
    }

    @Override
    public void setPrimaryKey(long primaryKey) {
        // setPrimaryKey and setId write the same id field, which getPrimaryKey reads back through
        // realmGet$id().
        setId(primaryKey);
    }

    @Override
    public long getPrimaryKey() {
        return realmGet$id();
    }

    /**
     * Supplies the value for the equalTo lookup in RealmWrapper, so when updating, an event id
     * stored exactly once before has its stored id reused.
     */
    @Override
    public int getEventIdValue() {
        return realmGet$eventId();
    }

    @Override
    public String getEventIdField() {
        // Same string as EVENT_ID_FIELD. It must match the eventId field name, since RealmWrapper
        // queries by it.
        return "eventId";
    }

    @Override
    public String getPrimaryKeyField() {
        return "id";
    }

    /**
     * These realmGet$ and realmSet$ methods implement the proxy interface, and the public getters
     * and setters above call them rather than the fields.
     */
    @Override
    public void realmSet$eventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * setId assigns the field directly, without a realmSet$ call, and setPrimaryKey uses it.
     */
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$allDay(boolean allDay) {
        this.allDay = allDay;
    }

    /**
     * getPrimaryKey reads this, so after setPrimaryKey(5) it returns 5.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$calendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public int realmGet$eventId() {
        return eventId;
    }

    @Override
    public void realmSet$color(int color) {
        this.color = color;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$timeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public int realmGet$calendarId() {
        return calendarId;
    }

    @Override
    public int realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$timeZone() {
        return timeZone;
    }

    @Override
    public boolean realmGet$allDay() {
        return allDay;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }
}
