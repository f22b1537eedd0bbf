/*
 * Event type the calendar uses, joining the calendar view event model and common list data with
 * display fields.
 */
package quavatro.co.uk.schooljotter.calendars.contract;

import uk.co.quavatro.wacalendarview.model.CalendarViewEvent;

import quavatro.co.uk.jottermodel.Data.Model.CommonListData;

public interface CalendarEvent extends CalendarViewEvent,CommonListData{
    int getColor();
    String getTitle();
    boolean isAllDay();
    String getLocation();
    String getDescription();
}
