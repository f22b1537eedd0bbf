package uk.co.quavatro.wacalendarview.model;

/**
 * One year of an EventContainer: its events split into months, keyed by the 0-based
 * Calendar.MONTH value.
 *
 * @param <T> the event type
 */
public interface CalendarYear<T extends TimedEvent> {

    CalendarMonth getMonth(int month);

    boolean hasMonth(int month);

    /**
     * Adds the event to every month of this year it covers.
     */
    void addEvent(T event);

    void clearMonths();
}
