/*
 * Binds the calendar fragment's page indicator title to an EventListViewModel's title observable.
 * setCalendarViewModel(...) or a change in that observable sets a dirty bit and requests a rebind.
 * executeBindings() then clears the bits, re-registers on the current title and passes its value
 * to ArrowsPageIndicator.setIndicatorTitle(...). The calendar view and event list are public
 * fields for other code and are not bound here. The bits are 0x1 for a title change, 0x2 for a
 * replaced view model and 0x4 for full invalidation.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import uk.co.quavatro.wacalendarview.view.WaCalendarView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.indicators.ArrowsPageIndicator;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModel;

public class CalendarFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The calendar view and event list are found by id into slots 2 and 3, while slots 0 and 1 are
     * the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.calendar_view, 2);
        sViewsWithIds.put(R.id.recyclerview_events, 3);
    }

    public final ArrowsPageIndicator pageIndicator;
    public final WaCalendarView calendarView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView eventsList;
    private EventListViewModel calendarViewModel;
    private long mDirtyFlags = -1;

    public CalendarFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 equals the single local field id (0, the title) handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // Only slots 0 and 1 are tagged views, so only their tags are cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.pageIndicator = (ArrowsPageIndicator) bindings[1];
        this.pageIndicator.setTag(null);
        this.calendarView = (WaCalendarView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eventsList = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within the only mask, 0x7, so assigning instead of ORing loses nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted, and the next pass then unregisters the old title and sets a null indicator
     * title.
     */
    public void setCalendarViewModel(EventListViewModel calendarViewModel) {
        this.calendarViewModel = calendarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        switch (variableId) {
            case BR.viewModel:
                setCalendarViewModel((EventListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the title dirty, and returning true has the base class schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // Rebinds only the views whose observed values are marked dirty.
    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock lets a change that arrives mid-pass mark a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<String> viewModelTitle = null;
        quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModel calendarViewModel = this.calendarViewModel;

        // Every bit falls in 0x7, so any pending change re-reads the title. For example, a new
        // view model (0x2) both moves the listener to its title and pushes that title to the
        // indicator.
        if ((dirtyFlags & 0x7L) != 0) {
            if (calendarViewModel != null) {
                viewModelTitle = calendarViewModel.getTitle();
            }
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // This is the same mask as above, so every pass with any bit set rewrites the indicator
        // title, null included.
        if ((dirtyFlags & 0x7L) != 0) {
            ArrowsPageIndicator.setIndicatorTitle(this.pageIndicator, viewModelTitleGet);
        }
    }

    public static CalendarFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag throws, so only a view inflated from calendar_fragment can
        // be bound.
        if (!"layout/calendar_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CalendarFragmentBinding(bindingComponent, view);
    }
}
