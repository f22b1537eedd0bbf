package uk.co.quavatro.wacalendarview.model;

import android.databinding.ObservableList;

/**
 * The events of one day of the month.
 */
public interface DayEventList<T> {

    ObservableList<T> getEvents();
}
