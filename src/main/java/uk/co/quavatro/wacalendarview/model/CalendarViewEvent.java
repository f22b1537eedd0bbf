package uk.co.quavatro.wacalendarview.model;

import android.os.Parcelable;

/**
 * An event shown by the calendar view. Parcelable, so containers holding it can travel in a Bundle.
 */
public interface CalendarViewEvent extends CalendarItem, Parcelable {
}
