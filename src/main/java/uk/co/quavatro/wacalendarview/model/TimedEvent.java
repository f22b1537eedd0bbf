package uk.co.quavatro.wacalendarview.model;

/**
 * Anything with a start and an end, both in epoch milliseconds.
 */
public interface TimedEvent {

    long getStartTime();

    long getEndTime();
}
