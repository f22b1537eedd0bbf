/*
 * Loads calendar events over the network for a date range and merges them into eventContainer.
 * restoreState either takes the range and container from a saved bundle, or it asks
 * calendarPresenter for a range, builds a request and calls retrieveData. While the view model is
 * attached, range changes passed in through onDateRangeChanged update that request and fetch
 * again. Each result widens viewState to the request's normalized bounds and tells the Reloadable
 * listener to reload when the selected date falls inside them. openCalendar records a view-type
 * preference and posts navigation that carries the current state.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.content.Context;
import android.os.Bundle;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import uk.co.quavatro.wacalendarview.model.EventContainer;
import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.calendars.contract.DateRangeListener;
import quavatro.co.uk.schooljotter.calendars.contract.Reloadable;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.calendars.implementations.Event;
import quavatro.co.uk.schooljotter.calendars.model.DateRange;
import quavatro.co.uk.schooljotter.calendars.requests.CalendarRequest;
import quavatro.co.uk.schooljotter.general.app.common.Callback2;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationEventWithBundle;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationRequestEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.ChangeFragmentEvent;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

/**
 * Backs the calendar screen. It keeps the loaded range, the request for it and the events in
 * eventContainer. Unlike the event list, it fills no items and has no title.
 */
public class CalendarViewModelImpl extends CommonNetworkListViewModel<Event> implements DateRangeListener, CalendarViewModel
{
    /**
     * These four fields are set by the members injector only after the constructor returns,
     * because CalendarViewModelImpl_Factory constructs first and injects second, so the
     * constructor must not use them.
     */
    @Inject CalendarPresenter calendarPresenter;
    @Inject EventContainer eventContainer;
    @Inject CalendarNetworkService calendarService;
    @Inject PreferenceStore preferences;
    /**
     * Holds the loaded range plus the selected date. The result callback widens it by changing its
     * start and end Date objects in place rather than replacing them.
     */
    private DateRange viewState;
    /**
     * Null until restoreState builds it from viewState or onDateRangeChanged creates it;
     * getRequest hands it to the base class for each fetch.
     */
    private CalendarRequest request;
    /**
     * Held weakly so this view model does not keep the view alive; notifyListener skips a cleared
     * reference.
     */
    private WeakReference<Reloadable> listener;
    private DateFormatter dateFormatter;

    public CalendarViewModelImpl(Context applicationContext, DateFormatter formatter)
    {
        super(applicationContext);
        dateFormatter = formatter;
    }

    @Override
    public void restoreState(Bundle savedInstanceState)
    {
        // Without both saved keys, the range comes from calendarPresenter and is fetched again.
        if (hasNoSavedState(savedInstanceState))
        {
            viewState = calendarPresenter.getViewState();
            request = CalendarNetworkService.createRequest(viewState.getStart().getTime(), viewState.getEnd().getTime());
            retrieveData();
        }
        else
        {
            // The saved container replaces the injected one and no fetch starts; request is not
            // rebuilt on this path.
            viewState = savedInstanceState.getParcelable("eventViewState");
            eventContainer = savedInstanceState.getParcelable("events");
        }
    }

    private boolean hasNoSavedState(Bundle savedInstanceState)
    {
        // For example, a bundle holding only "events" counts as no saved state, so the range and
        // events both come from a fresh load.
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

    @Override
    public void openCalendar()
    {
        // Stores 1 under "eventViewType", while EventListViewModelImpl.openEventList stores 2
        // under the same key, so the key holds whichever of the two was opened last.
        preferences.putInt("eventViewType", 1);
        EventBus.getDefault().post(createCalendarNavigation());
    }

    private ChangeFragmentEvent createCalendarNavigation()
    {
        NavigationRequestEvent eventListNavigation;
        int[] animations = new int[] {R.transition.fade_in, R.transition.fade_out};
        // Without a container, only the destination and animations are sent; otherwise
        // calendarPresenter packs viewState and eventContainer into a Bundle that travels with the
        // navigation event.
        if (eventContainer == null)
        {
            eventListNavigation = new NavigationRequestEvent("CalendarFragment", R.id.nav_calendar, animations);
        }
        else
        {
            Bundle data = calendarPresenter.buildArguments(viewState, eventContainer);
            eventListNavigation = new NavigationEventWithBundle("CalendarFragment", R.id.nav_calendar, animations, data);
        }
        return eventListNavigation;
    }

    @Override
    protected Callback2<Collection<Event>> getCallback()
    {
        return createCallback();
    }

    @Override
    public String getSectionTag()
    {
        return "calendars";
    }

    private Callback2<Collection<Event>> createCallback()
    {
        // A new callback is created on each getCallback call, and it reads request, viewState and
        // eventContainer when the result arrives, not when it was created.
        return new Callback2<Collection<Event>>()
        {
            @Override
            public void onResult(Collection<Event> result)
            {
                // The loading state is cleared even when eventContainer is null and the result is
                // dropped.
                EventBus.getDefault().post(new LoadingStateEvent(false));
                if (eventContainer != null)
                {
                    for (Event event : result)
                    {
                        eventContainer.addEventRange(event);
                    }

                    // The range only ever grows here. If viewState ends at the end of one month
                    // and the request's normalized end falls a month later, the end moves out to
                    // it; an earlier request end leaves it alone.
                    Date adjustedEnd = new Date(request.getEndTimestampNormalized()); //from the end of the request
                    if (adjustedEnd.after(viewState.getEnd()))
                    {
                        viewState.getEnd().setTime(adjustedEnd.getTime());  //extend range to the request end
                    }

                    // The same Date object is reused for the normalized start, which can only pull
                    // viewState's start earlier.
                    adjustedEnd.setTime(request.getStartTimeStampNormalized());
                    if (adjustedEnd.before(viewState.getStart()))
                    {
                        viewState.getStart().setTime(adjustedEnd.getTime());
                    }

                    // A fetch for a range that excludes the selected date still fills the
                    // container, but it does not trigger a reload.
                    if (dateFormatter.isInRange(viewState.getCalendar().getTimeInMillis(), request.getStartTimeStampNormalized(), request.getEndTimestampNormalized()))
                    {
                        notifyListener();
                    }

                    clearSectionBadges();
                }
            }

            @Override
            public void onDone()
            {
                // The call is qualified with CalendarViewModelImpl.super so it reaches the base
                // class's callback; an unqualified getCallback would return another callback from
                // createCallback instead.
                CalendarViewModelImpl.super.getCallback().onDone();
            }
        };
    }

    @Override
    public void setSelectedDate(Calendar newPosition)
    {
        // Unlike the event list, a new position here moves the selected date in viewState through
        // calendarPresenter.
        calendarPresenter.setCalendarDate(viewState, newPosition);
    }

    /**
     * Range changes arrive through the registration made in onAttachToView. An existing request is
     * updated in place, so getRequest keeps returning the same object.
     */
    @Override
    public void onDateRangeChanged(Date start, Date end)
    {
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
    public EventContainer getEventContainer()
    {
        return eventContainer;
    }

    @Override
    public DateRange getViewState()
    {
        return viewState;
    }

    private void notifyListener()
    {
        if (this.listener != null && this.listener.get() != null)
        {
            listener.get().reload();
        }
    }

    @Override
    public void setListener(Reloadable listener)
    {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onAttachToView()
    {
        // The view model registers for range changes only while attached; onDetachFromView clears
        // the registration by passing null.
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
        // Clears the events and tells the listener before refetching, so the view redraws empty;
        // restoreState(null) then takes a fresh range from calendarPresenter and fetches it.
        eventContainer.clearAll();
        notifyListener();
        restoreState(null);
    }
}
