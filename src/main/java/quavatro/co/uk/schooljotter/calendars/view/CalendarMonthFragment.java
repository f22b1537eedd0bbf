/*
 * Shows one month's events as a list with sticky day headers. newInstance packs the events, a
 * current-month flag and the year into the arguments. onCreateView lets the base class inject and
 * inflate, restores the view model from those arguments, and then configures the adapter from the
 * view model's year, month and events. The adapter and binding exist only between onCreateView and
 * onDestroyView.
 */
package quavatro.co.uk.schooljotter.calendars.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import uk.co.quavatro.wacalendarview.model.DayEvents;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.calendars.di.CalendarComponent2;
import quavatro.co.uk.schooljotter.calendars.adapters.DayHeaderEventAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel2;
import quavatro.co.uk.schooljotter.databinding.FragmentMonthEventListBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragment;

public class CalendarMonthFragment extends BaseFragment<CalendarViewModel2> {

    DayHeaderEventAdapter adapter;

    private FragmentMonthEventListBinding binding;

    /**
     * This bundle is passed to the view model's restoreState, so the keys "events", "currentMonth"
     * and "eventsYear" must match what it reads.
     */
    public static Fragment newInstance(DayEvents events, boolean isCurrentMonth, int year) {

        Fragment fragment = new CalendarMonthFragment();
        Bundle args = new Bundle();
        args.putParcelable("events", events);
        args.putBoolean("currentMonth", isCurrentMonth);
        args.putInt("eventsYear", year);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Must run before setupAdapter, which reads year, month, events and the selected index
        // from the restored view model.
        viewModel.restoreState(getArguments());
        setupAdapter();

        return binding.getRoot();
    }

    private void setupAdapter() {

        // If no view model was injected, the list is left without an adapter or layout manager.
        if (viewModel == null) return;

        adapter.setYear(viewModel.getEventsYear());
        adapter.setMonth(viewModel.getEventsMonth());
        adapter.setItems(viewModel.events);

        // Built on the same adapter instance that the list uses, so the headers follow the items
        // set just above.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);

        binding.eventList.setAdapter(adapter);
        binding.eventList.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.eventList.addItemDecoration(decoration);
        // The current month opens at today's first event; other months at the top.
        binding.eventList.scrollToPosition(viewModel.getSelectedEventIndex());
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_month_event_list, container, false);
        // Binds the layout to the view model before onCreateView restores its state.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViewModel() {
        CalendarComponent2.builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter is released before the binding is unbound; neither may be used after this.
        adapter = null;
        binding.unbind();
        binding = null;
    }
}
