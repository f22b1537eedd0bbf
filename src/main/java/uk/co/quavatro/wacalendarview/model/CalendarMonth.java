package uk.co.quavatro.wacalendarview.model;

/**
 * One month of a CalendarYear: its events split into days.
 *
 * @param <T> the event type
 * @param <D> the day type
 */
public interface CalendarMonth<T extends TimedEvent, D extends DayEventList<T>> extends DayEvents {

    D getDay(int dayOfMonth);

    /**
     * Adds the event to every day of this month it covers.
     */
    void addEvent(T event);

    void clearDays();
}
