/*
 * Prepares one month's events for a list screen from a fragment's argument bundle. restoreState
 * flattens the parcelled month into (day, event) pairs in the bound events list and records the
 * month, the year and whether this is the current month. getSelectedEventIndex then uses those
 * values to choose the row shown first. restoreState must run before the index is requested, and
 * events must not be used after onDestroy.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.util.Pair;

import java.util.Calendar;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.implementations.EventDay;
import quavatro.co.uk.schooljotter.calendars.implementations.MonthImpl;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public class CalendarViewModel2 extends CommonViewModel {
    private DateFormatter calendarDateUtils;
    private int eventsMonth;
    private int eventsYear;
    private boolean currentMonth;
    public ObservableList<Pair<Integer, CalendarEvent>> events;

    public CalendarViewModel2(Context context, DateFormatter dateUtils) {
        super(context);
        this.calendarDateUtils = dateUtils;
        events = new ObservableArrayList<>();
    }

    public void restoreState(Bundle arguments) {
        // A null bundle leaves the month and year at 0 and currentMonth false, and a missing key
        // leaves its field unchanged.
        if (arguments != null) {
            restoreEvents(arguments);
            restoreCurrentMonth(arguments);
            restoreEventsYear(arguments);
        }
    }

    /**
     * Pairs follow the order of the month's entries and then of each day's events. Calling this
     * twice appends the same pairs again.
     */
    private void restoreEvents(Bundle arguments) {
        if (arguments.containsKey("events")) {
            MonthImpl month = arguments.getParcelable("events");
            if (month != null) {
                eventsMonth = month.getMonth();
                for (EventDay day : month.getEntries()) {
                    for (CalendarEvent event : day.getEvents()) {
                        events.add(new Pair<>(day.getDay(), event));
                    }
                }
            }
        }
    }

    private void restoreCurrentMonth(Bundle arguments) {
        if (arguments.containsKey("currentMonth")) {
            currentMonth = arguments.getBoolean("currentMonth");
        }
    }

    private void restoreEventsYear(Bundle arguments) {
        if (arguments.containsKey("eventsYear")) {
            eventsYear = arguments.getInt("eventsYear");
        }
    }

    public int getSelectedEventIndex() {
        // Outside the current month the list starts at the first row.
        return currentMonth ? findFirstEventIndex() : 0;
    }

    /**
     * For example, pairs for days 3, 15 and 15 with today the 15th return 1, the first pair for
     * today. If no pair falls on today, the result is 0. The year and month come from the bundle,
     * while the time of day comes from now.
     */
    private Integer findFirstEventIndex() {
        Calendar today = Calendar.getInstance();
        Calendar eventDate = Calendar.getInstance();
        eventDate.set(Calendar.YEAR, eventsYear);
        eventDate.set(Calendar.MONTH, eventsMonth);

        for (int i = 0; i < events.size(); i++) {
            Pair<Integer, CalendarEvent> event = events.get(i);
            eventDate.set(Calendar.DAY_OF_MONTH, event.first);
            if (calendarDateUtils.isSameDay(today, eventDate))
                return i;
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        events = null;
    }

    public int getEventsYear() {
        return eventsYear;
    }

    public int getEventsMonth() {
        return eventsMonth;
    }
}
