/*
 * Loads calendar events for a date range, merges them into eventContainer, and exposes the
 * selected day's events as items under a month-and-year title. restoreState either takes the range
 * and container from a saved bundle and rebuilds items at once, or asks calendarPresenter for a
 * range and fetches it. While attached, range changes from calendarPresenter update the request
 * and fetch again. Each result widens viewState to the request's normalized bounds; when the
 * selected date falls in those bounds, it also rebuilds items and tells the Refreshable listener.
 * changeDate moves the selected date and rebuilds items from the container without fetching.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.databinding.ObservableList;
import android.content.Context;
import android.os.Bundle;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import uk.co.quavatro.wacalendarview.model.DayEventList;
import uk.co.quavatro.wacalendarview.model.EventContainer;
import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.calendars.contract.DateRangeListener;
import quavatro.co.uk.schooljotter.calendars.contract.Refreshable;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.calendars.model.DateRange;
import quavatro.co.uk.schooljotter.calendars.requests.CalendarRequest;
import quavatro.co.uk.schooljotter.general.app.common.Callback2;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.ChangeFragmentEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationEventWithBundle;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationRequestEvent;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

/**
 * Backs the event list. It keeps the loaded range (viewState), the request that fetches it and the
 * events in eventContainer. refreshEvents fills items with the selected day's events.
 */
public class EventListViewModelImpl extends CommonNetworkListViewModel<CalendarEvent> implements DateRangeListener, EventListViewModel
{
    @Inject EventContainer eventContainer;
    /**
     * Created once in the constructor and only set after that, so a binding to it stays valid
     * across restoreState and reloadData.
     */
    private android.databinding.ObservableField<String> title;
    private DateRange viewState;
    @Inject CalendarPresenter calendarPresenter;
    @Inject CalendarNetworkService calendarService;
    /**
     * Null until restoreState or onDateRangeChanged sets it; the result callback reads its
     * normalized bounds.
     */
    private CalendarRequest request;
    @Inject PreferenceStore preferences;
    /**
     * Held weakly so the view model does not keep the view alive; notifyListener skips a cleared
     * reference.
     */
    private WeakReference<Refreshable> listener;
    private DateFormatter dateFormatter;

    public EventListViewModelImpl(Context applicationContext, DateFormatter formatter)
    {
        super(applicationContext);
        dateFormatter = formatter;
        title = new android.databinding.ObservableField<>();
    }

    @Override
    public void restoreState(Bundle savedInstanceState)
    {
        // State is rebuilt from calendarPresenter and fetched again unless the bundle has both
        // "eventViewState" and "events". A bundle holding only one of them counts as no saved
        // state.
        if (this.hasNoSavedState(savedInstanceState))
        {
            viewState = calendarPresenter.getViewState();
            request = CalendarNetworkService.createRequest(viewState.getStart().getTime(), viewState.getEnd().getTime());
            // The title follows the selected date in viewState, not the start of the loaded range.
            title.set(formatTitle(viewState.getCalendar().getTimeInMillis()));
            retrieveData();
        }
        else
        {
            // Restoring replaces the injected eventContainer with the saved one and starts no fetch.
            // request is not rebuilt on this path.
            viewState = savedInstanceState.getParcelable("eventViewState");
            eventContainer = savedInstanceState.getParcelable("events");
            title.set(formatTitle(viewState.getCalendar().getTimeInMillis()));
            // The container is already filled, so items are rebuilt straight away.
            refreshEvents();
        }
    }

    private boolean hasNoSavedState(Bundle savedInstanceState)
    {
        return savedInstanceState == null || !savedInstanceState.containsKey("eventViewState") || !savedInstanceState.containsKey("events");
    }

    @Override
    protected CollectionConnection getService()
    {
        return calendarService;
    }

    @Override
    protected BaseNetworkRequest getRequest()
    {
        return request;
    }

    private String formatTitle(long timeInMillis)
    {
        // Uses the default zone and locale; the result is the long month name, a comma and a
        // space, then the year.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        calendar.setTimeInMillis(timeInMillis);
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + ", " + calendar.get(Calendar.YEAR);
    }

    @Override
    public void setSelectedDate(Calendar newPosition)
    {
        // Only the title changes here; viewState and items stay as they are until changeDate is
        // called.
        title.set(formatTitle(newPosition.getTimeInMillis()));
    }

    @Override
    public EventContainer getEventContainer()
    {
        return eventContainer;
    }

    @Override
    public void openEventList()
    {
        // Stores 2 under "eventViewType", against 1 in CalendarViewModelImpl.openCalendar, so the
        // key holds whichever screen was opened last.
        preferences.putInt("eventViewType", 2);
        EventBus.getDefault().post(createEventListNavigation());
    }

    private ChangeFragmentEvent createEventListNavigation()
    {
        NavigationRequestEvent eventListNavigation;
        int[] animations = new int[] {R.transition.fade_in, R.transition.fade_out};
        // Without a container, only the destination and animations go out; otherwise
        // calendarPresenter bundles viewState and eventContainer with the event.
        if (eventContainer == null)
        {
            eventListNavigation = new NavigationRequestEvent("EventListMainFragment", R.id.nav_calendar, animations);
        }
        else
        {
            Bundle data = calendarPresenter.buildArguments(viewState, eventContainer);
            eventListNavigation = new NavigationEventWithBundle("EventListMainFragment", R.id.nav_calendar, animations, data);
        }
        return eventListNavigation;
    }

    @Override
    protected Callback2<Collection<CalendarEvent>> getCallback()
    {
        return createCallback();
    }

    @Override
    public String getSectionTag()
    {
        return "calendars";
    }

    private Callback2<Collection<CalendarEvent>> createCallback()
    {
        // A new callback is made on each getCallback call, and it reads request, viewState and
        // eventContainer only when the result arrives.
        return new Callback2<Collection<CalendarEvent>>()
        {
            @Override
            public void onResult(Collection<CalendarEvent> result)
            {
                // The loading state is cleared even when eventContainer is null and the result is
                // dropped.
                EventBus.getDefault().post(new LoadingStateEvent(false));
                if (eventContainer != null)
                {
                    for (CalendarEvent calendarEvent : result)
                    {
                        eventContainer.addEventRange(calendarEvent);
                    }

                    // The range only grows. A normalized request end after viewState's end moves
                    // that end out to it, and a start before viewState's start pulls the start
                    // back; bounds inside the range change nothing.
                    Date adjustedEnd = new Date(request.getEndTimestampNormalized());
                    if (adjustedEnd.after(viewState.getEnd()))
                    {
                        viewState.getEnd().setTime(adjustedEnd.getTime());  //move end date according to request end date
                    }

                    adjustedEnd.setTime(request.getStartTimeStampNormalized());
                    if (adjustedEnd.before(viewState.getStart()))
                    {
                        viewState.getStart().setTime(adjustedEnd.getTime());    //adjust start date according to the request start date
                    }

                    // only refresh when the selected date lies inside the loaded range
                    if (dateFormatter.isInRange(viewState.getCalendar().getTimeInMillis(), request.getStartTimeStampNormalized(), request.getEndTimestampNormalized()))
                    {
                        // items are rebuilt before the listener is told, so its refresh sees the
                        // new list.
                        refreshEvents();
                        notifyListener();
                    }

                    // Reached only when a result was merged into a non-null container.
                    clearSectionBadges();
                }
            }

            @Override
            public void onDone()
            {
                // The qualified super call reaches the base class's callback; a plain getCallback
                // would return another callback from createCallback.
                EventListViewModelImpl.super.getCallback().onDone();
            }
        };
    }

    private void refreshEvents()
    {
        // hasEvent is checked first; when it returns false, the list is emptied without walking
        // the year, month and day.
        if (!eventContainer.hasEvent(viewState.getCalendar().getTime()))
        {
            this.items.clear();
        }
        else
        {
            DayEventList day = eventContainer
                                .getYear(viewState.getCalendar().get(Calendar.YEAR))
                                .getMonth(viewState.getCalendar().get(Calendar.MONTH))
                                .getDay(viewState.getCalendar().get(Calendar.DAY_OF_MONTH));
            // When the walk yields no day, items keep whatever they held before.
            if (day != null)
            {
                ObservableList adapters = day.getEvents();
                // Clearing before addAll makes items an exact copy of that day's events, rather
                // than appending to the last day shown.
                this.items.clear();
                this.items.addAll(adapters);
            }
        }
    }

    @Override
    public void changeDate(Calendar date)
    {
        // calendarPresenter moves the selected date in viewState first, because the list is then
        // rebuilt from it.
        calendarPresenter.setCalendarDate(viewState, date);
        // No fetch happens here, so for a date outside the loaded range the list shows whatever
        // the container already holds for it.
        refreshEvents();
    }

    @Override
    public void onDateRangeChanged(Date start, Date end)
    {
        // An existing request is updated in place before the refetch, so getRequest keeps
        // returning the same object.
        if (request == null)
        {
            request = new CalendarRequest(start.getTime(), end.getTime());
        }
        else
        {
            request.setStartTimestap(start.getTime());
            request.setEndTimestamp(end.getTime());
        }
        retrieveData();
    }

    @Override
    public DateRange getViewState()
    {
        return viewState;
    }

    @Override
    public void setListener(Refreshable listener)
    {
        this.listener = new WeakReference<>(listener);
    }

    private void notifyListener()
    {
        if (this.listener != null && this.listener.get() != null)
        {
            listener.get().refresh();
        }
    }

    @Override
    public android.databinding.ObservableField<String> getTitle()
    {
        return title;
    }

    @Override
    public void onAttachToView()
    {
        // Range changes reach this view model only between onAttachToView and onDetachFromView.
        calendarPresenter.setDateRangeListener(this);
    }

    @Override
    public void onDetachFromView()
    {
        calendarPresenter.setDateRangeListener(null);
    }

    @Override
    public void reloadData()
    {
        // Unlike CalendarViewModelImpl, the listener is not told before refetching; the list
        // changes when a result covering the selected date arrives, and restoreState(null) also
        // resets the title.
        eventContainer.clearAll();
        restoreState(null);
    }
}
