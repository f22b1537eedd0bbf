/*
 * Shows a month calendar above a list of events, driven by a view model that owns the selected
 * date and event data. Injection supplies the view model and adapter, and initViews inflates the
 * binding. onCreateView then restores view-model state from the arguments and hands the view
 * model's calendar and event container to the calendar widget. Calendar callbacks and the
 * page-indicator arrows move the selected month or day, which flows back into the view model and
 * adapter. Between onStart and onStop the fragment listens on the default EventBus for timezone
 * changes and reload requests.
 */
package quavatro.co.uk.schooljotter.calendars.view;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.quavatro.wacalendarview.view.CalendarCallback;
import quavatro.co.uk.jotterviews.listeners.ArrowClickListener;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.calendars.contract.Refreshable;
import quavatro.co.uk.schooljotter.calendars.di.CalendarComponent;
import quavatro.co.uk.schooljotter.calendars.adapters.EventAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModel;
import quavatro.co.uk.schooljotter.databinding.CalendarFragmentBinding;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.TimezoneChangedEvent;
import quavatro.co.uk.schooljotter.general.presentation.request.Request;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;

public class CalendarFragment extends ViewModelFragment<EventListViewModel> implements Refreshable {

    /**
     * Package-private so the generated injector can assign it; set to null in onDestroyView, so it
     * is only usable while a view exists.
     */
    EventAdapter adapter;

    private CalendarFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container, Bundle savedInstanceState) {

        // viewModel and binding are used right after this call, so both must be set by the time it
        // returns.
        super.onCreateView(inflater, container, savedInstanceState);

        // State is restored before the view state's calendar is read, so the widget opens on the
        // date carried in the arguments.
        viewModel.restoreState(getArguments());
        binding.calendarView.setCalendar(viewModel.getViewState().getCalendar());

        setHasOptionsMenu(true);
        setupViews();

        return binding.getRoot();
    }

    /**
     * Needs binding, viewModel and adapter all set, and is called from onCreateView after the
     * calendar has been given to the widget.
     */
    protected void setupViews() {

        setupCalendarCallback();

        binding.calendarView.setEventContainer(viewModel.getEventContainer());
        binding.pageIndicator.setArrowListener(createArrowListener());
        binding.eventsList.setAdapter(adapter);
        binding.eventsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rootLayout.setBackgroundColor(Color.WHITE);


    }

    private void setupCalendarCallback() {
        binding.calendarView.setCalendarCallback(new CalendarCallback() {
            @Override
            public void onMonthChanged(Calendar newMonth) {
                // A month change only moves the view model's selected date; the adapter keeps the
                // time of the last selected day.
                viewModel.setSelectedDate(newMonth);

            }

            @Override
            public void onSelectionChanged(Calendar newSelection) {
                // The adapter gets the new day's time before the view model changes its date.
                adapter.setTimeMillis(newSelection.getTimeInMillis());
                viewModel.changeDate(newSelection);
            }
        });
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.calendar_fragment, container, false);

        // The view model calls back through Refreshable, which lands in refresh().
        viewModel.setListener(this);
        binding.setCalendarViewModel(viewModel);
    }

    @Override
    protected void initViewModel() {
        CalendarComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_calendar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_event_list:
                viewModel.openEventList();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
        // Unregistering comes first, so this fragment does not receive the loading-off event it
        // posts; the post clears any loading state left showing when the fragment stops.
        EventBus.getDefault().post(new LoadingStateEvent(false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding.unbind();
        binding = null;
        adapter = null;
        // Emptying the arguments means the next onCreateView passes an empty bundle to
        // restoreState instead of the original arguments.
        if (getArguments()!=null)getArguments().clear();
    }

    private ArrowClickListener createArrowListener() {
        return new ArrowClickListener() {
            @Override
            public void onPrevious() {
                // The arrows can fire after onDestroyView has set binding to null, so each one
                // checks it.
                if (binding != null) binding.calendarView.previousMonth();
            }

            @Override
            public void onNext() {
                if (binding != null) binding.calendarView.nextMonth();
            }
        };
    }

    @Override
    public void refresh() {
        if (binding!= null && binding.calendarView != null)binding.calendarView.refresh();
    }

    /**
     * Sticky, so a timezone change posted while the fragment was unregistered is delivered when
     * onStart registers it.
     */
    @Subscribe(sticky = true)
    public void handleTimezoneChange(final TimezoneChangedEvent event) {

        // Takes the device default zone and ignores the event's contents; binding is not
        // null-checked because delivery only happens between onStart and onStop, while the view
        // exists.
        TimeZone zone = TimeZone.getDefault();
        binding.calendarView.setTimeZone(zone);
        viewModel.getViewState().getCalendar().setTimeZone(zone);

        viewModel.reloadData();
        // Re-keys the adapter to the calendar's instant in the new zone after the reload starts.
        adapter.setTimeMillis(viewModel.getViewState().getCalendar().getTimeInMillis());

        // Removing the sticky event stops it from being delivered again on the next register.
        EventBus.getDefault().removeStickyEvent(TimezoneChangedEvent.class);
    }

    @Subscribe
    public void reloadView(Request request) {
        // Every Request posted on the bus triggers a reload, whatever it holds.
        viewModel.reloadData();

    }
}
