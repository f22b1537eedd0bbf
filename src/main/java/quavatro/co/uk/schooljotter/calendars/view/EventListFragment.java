/*
 * Pages through months of events with a ViewPager, one CalendarMonthPagerAdapter page per month,
 * and offers a menu action back to the calendar. Injection builds the view model and pager adapter
 * with a CalendarModule2 bound to this fragment. onCreateView restores view-model state, gives the
 * adapter the view model's event container and start date, and opens at page 60. Paging moves the
 * view model's selected date, the view model refreshes pages through reload(), and a timezone
 * change on the EventBus reloads data.
 */
package quavatro.co.uk.schooljotter.calendars.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.calendars.contract.Reloadable;
import quavatro.co.uk.schooljotter.calendars.di.CalendarModule2;
import quavatro.co.uk.schooljotter.calendars.di.EventComponent;
import quavatro.co.uk.schooljotter.calendars.adapters.CalendarMonthPagerAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel;
import quavatro.co.uk.schooljotter.databinding.FragmentEventListMainBinding;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.TimezoneChangedEvent;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;

public class EventListFragment extends ViewModelFragment<CalendarViewModel> implements Reloadable {

    private FragmentEventListMainBinding binding;

    CalendarMonthPagerAdapter adapter;

    private ViewPager.OnPageChangeListener createPageChangeListener() {

        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page events can arrive while viewModel or adapter is null, as after
                // onDestroyView sets the adapter to null, so both are checked.
                if (viewModel != null && adapter != null)
                    viewModel.setSelectedDate(adapter.getCalendarForPosition(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();

        // Clears any loading state still showing when the fragment stops, before it stops
        // listening.
        EventBus.getDefault().post(new LoadingStateEvent(false));
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_event_list_menu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_calendar:
                viewModel.openCalendar();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        // The Reloadable listener is detached first, so later view-model callbacks no longer reach
        // this fragment during or after teardown.
        viewModel.setListener(null);

        super.onDestroyView();

        if (getArguments() != null) getArguments().clear();

        // Detaches the event container while the adapter is still referenced, just before it is
        // set to null.
        adapter.clearEventSource();

        binding.unbind();
        adapter = null;
        binding = null;


    }

    @Subscribe(sticky = true)
    public void handleTimezoneChange(final TimezoneChangedEvent event) {

        TimeZone zone = TimeZone.getDefault();
        // The sticky event is removed before the null check, so it is consumed even when there is
        // no view model to update.
        EventBus.getDefault().removeStickyEvent(TimezoneChangedEvent.class);

        if (viewModel != null) {
            viewModel.getViewState().getCalendar().setTimeZone(zone);
            viewModel.reloadData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super is not called and nothing is written to outState; state comes from the arguments
        // through restoreState.
        timber.log.Timber.d("EventList save instance");
    }

    @Override
    public void reload() {
        // Re-renders every page from the current event source; does nothing once the view is
        // destroyed.
        if (adapter != null) adapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        viewModel.restoreState(getArguments());

        setHasOptionsMenu(true);
        setupViews();

        return binding.getRoot();
    }

    private void setupViews() {
        // The event source and start date are set before the adapter is attached, so the first
        // pages are built from them.
        adapter.setEventSource(viewModel.getEventContainer());
        adapter.setStartDate(viewModel.getViewState().getCalendar());
        binding.viewPager.setAdapter(adapter);
        binding.arrowIndicator.setPager(binding.viewPager);

        // The adapter must be attached before the pager can move to page 60. The listener is added
        // afterwards, so this first jump does not change the view model's date.
        binding.viewPager.setCurrentItem(60);
        binding.viewPager.addOnPageChangeListener(createPageChangeListener());
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_list_main, container, false);

        viewModel.setListener(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViewModel() {
        // CalendarModule2 receives this fragment, and the view model gets its listener from
        // initViews.
        EventComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .calendarModule2(new CalendarModule2(this))
                .build()
                .inject(this);
    }
}
