package uk.co.quavatro.wacalendarview.view;

import java.util.Calendar;

/**
 * Receives selection and month changes raised by the view and its controller.
 */
public interface CalendarCallback {
    /**
     * Called when the selected date changes.
     * @param selectionDate new selection
     */
    void onSelectionChanged(Calendar selectionDate);

    /**
     * Called whenever the shown month changes.
     */
    void onMonthChanged(Calendar selectionDate);
}
