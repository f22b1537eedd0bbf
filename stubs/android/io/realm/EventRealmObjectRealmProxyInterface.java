/*
 * Stand-in for the interface Realm's annotation processor generates for the app's model class
 * EventRealmObject (no annotation processor runs in this build): the field accessors the model
 * class implements.
 */
package io.realm;

public interface EventRealmObjectRealmProxyInterface {

    int realmGet$eventId();

    void realmSet$eventId(int value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$timeZone();

    void realmSet$timeZone(String value);

    boolean realmGet$allDay();

    void realmSet$allDay(boolean value);

    int realmGet$calendarId();

    void realmSet$calendarId(int value);

    long realmGet$startTime();

    void realmSet$startTime(long value);

    long realmGet$endTime();

    void realmSet$endTime(long value);

    int realmGet$color();

    void realmSet$color(int value);

    long realmGet$id();
}
