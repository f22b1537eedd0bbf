/*
 * Formats one calendar event for a row shown under a particular day, given as eventStart. The
 * constructor works out once whether the event starts and ends on that day. The time getters use
 * those flags to show real clock times, midnight, or an all-day label for events that run through
 * the whole day. The colour, title and location getters supply defaults or hide empty views.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public class EventItemViewModel extends CommonItemViewModel<CalendarEvent> {

    /**
     * A moment on the day this row belongs to, which is not necessarily the event's own start.
     */
    private final long eventStart;
    private final String hoursFormat;
    private DateFormatter dateUtils;
    public final boolean startsOnDay;
    public final boolean endsOnDay;


    public EventItemViewModel(CalendarEvent item, DateFormatter dateUtils, long eventStart) {
        super(item);
        this.eventStart = eventStart;
        this.dateUtils = dateUtils;
        // The clock pattern comes from a string resource, so the format is set there.
        hoursFormat = Application.getInstance().getString(R.string.GlobalHoursFormat);
        startsOnDay = dateUtils.isSameDay(eventStart, item.getStartTime());
        endsOnDay = dateUtils.isSameDay(eventStart, item.getEndTime());
    }

    public int getHoursVisibility() {
        return isAllDay() ? View.GONE : View.VISIBLE;
    }

    public String getTimeText() {
        return isAllDay() ? Application.getInstance().getString(R.string.all_day_available) : formatStartTime();
    }

    private String formatStartTime() {
        String text;
        // An event that began on an earlier day and ends on this day shows midnight of this day as
        // its start.
        if (endsOnDay && !startsOnDay) {
            Calendar startOfDay = new GregorianCalendar();
            startOfDay.setTimeInMillis(eventStart);
            startOfDay.set(Calendar.HOUR_OF_DAY, 0);
            // Seconds and milliseconds keep their current values. Only the hour and minute fields
            // are reset to midnight before formatting.
            startOfDay.set(Calendar.MINUTE, 0);

            text = dateUtils.formatWithPattern(hoursFormat, startOfDay.getTimeInMillis());
            text = text.toUpperCase();
        } else {
            text = dateUtils.formatWithPattern(hoursFormat, item.getStartTime());
            text = text.toUpperCase();
        }
        return text;
    }

    public String getEndTimeText() {
        return isAllDay() ? "" : formatEndTime();
    }

    private String formatEndTime() {
        String text;
        // An event that starts on this day and ends on a later day shows the same midnight of this
        // day as its end text.
        if (!endsOnDay && startsOnDay) {
            Calendar endOfDay = new GregorianCalendar();
            endOfDay.setTimeInMillis(eventStart);
            endOfDay.set(Calendar.HOUR_OF_DAY, 0);
            endOfDay.set(Calendar.MINUTE, 0);
            text = dateUtils.formatWithPattern(hoursFormat, endOfDay.getTimeInMillis());
            text = text.toUpperCase();
        } else {
            text = dateUtils.formatWithPattern(hoursFormat, item.getEndTime());
            text = text.toUpperCase();
        }
        return text;
    }

    private boolean isAllDay() {
        // For example, an event running from the day before to the day after has both flags false,
        // so it shows as all day even when its own all-day flag is false.
        return item.isAllDay() ? item.isAllDay() : !startsOnDay && !endsOnDay;
    }

    public String getLocationText() {
        return "@".concat(item.getLocation());
    }

    public String getDescription() {
        return item.getDescription();
    }

    public String getTitle() {
        return item.getTitle();
    }

    public int getColor() {
        // A colour of 0, which is also an event's default value, is shown as the platform's darker
        // grey.
        return item.getColor() == 0 ? ContextCompat.getColor(Application.getInstance(), android.R.color.darker_gray) : item.getColor();
    }

    public int getTitleVisibility() {
        return TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE;
    }

    public int getLocationVisibility() {
        return TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE;
    }
}
