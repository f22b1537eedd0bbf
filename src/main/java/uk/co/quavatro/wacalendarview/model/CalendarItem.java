package uk.co.quavatro.wacalendarview.model;

/**
 * A time range that an EventContainer files under every year, month and day it touches.
 */
public interface CalendarItem extends TimedEvent {
}
