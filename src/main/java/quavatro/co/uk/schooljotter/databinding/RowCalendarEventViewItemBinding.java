/*
 * Fills a calendar event row from one EventItemViewModel: texts, three visibility values and a
 * colour swatch. setCalendarEvent, or setVariable with BR.viewModel, registers the model in
 * observed slot 0 and sets bit 0x1. invalidateAll sets bit 0x2. Either bit makes executeBindings
 * read all nine getters and apply them to seven views. allDayView is found by its id rather than a
 * binding tag, and no binding pass touches it. bind() checks the layout tag before constructing.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventItemViewModel;

public class RowCalendarEventViewItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs a view id with its slot in the mapBindings result, for a view that carries no binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 7 is found through this id rather than a binding tag. That is why allDayView keeps
        // its tag and executeBindings() never writes to it.
        sViewsWithIds.put(R.id.calendar_event_view_item_school_name, 7);
    }
    // views
    public final TextView titleView;
    public final TextView startView;
    public final TextView endView;
    public final TextView allDayView;
    public final View colorView;
    public final TextView locationView;
    public final TextView subjectView;
    private final LinearLayout root;
    // variables
    private EventItemViewModel mEvent;
    // runtime
    private long mDirtyFlags = -1L;

    public RowCalendarEventViewItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, used by setCalendarEvent as local field id 0.
        super(bindingComponent, root, 1);
        // Eight slots: seven tagged views at indexes 0 to 6, plus allDayView at index 7 from the
        // id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.startView = (TextView) bindings[2];
        this.startView.setTag(null);
        this.endView = (TextView) bindings[6];
        this.endView.setTag(null);
        this.allDayView = (TextView) bindings[7];
        this.colorView = (View) bindings[3];
        this.colorView.setTag(null);
        this.locationView = (TextView) bindings[1];
        this.locationView.setTag(null);
        this.subjectView = (TextView) bindings[4];
        this.subjectView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards other pending bits, since everything is re-read anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever a bit is set that executeBindings has not yet consumed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setCalendarEvent(EventItemViewModel CalendarEvent) {
        // The listener moves to the new event before the field is replaced, so changes to the old
        // event no longer reach this row.
        updateRegistration(0, CalendarEvent);
        this.mEvent = CalendarEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only schedules the work, and executeBindings performs the view writes later.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any id other than BR.viewModel returns false and leaves mEvent alone.
            case BR.viewModel:
                setCalendarEvent((EventItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarEvent((EventItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCalendarEvent(EventItemViewModel CalendarEvent, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning all properties, marks the row dirty. A single-property
            // notification returns false, so the row waits for a later full change.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock means a concurrent change sets new bits and asks
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int calendarEventColor = 0;
        java.lang.String calendarEventTitle = null;
        java.lang.String calendarEventEndTimeText = null;
        java.lang.String calendarEventDescription = null;
        int calendarEventHoursVisibility = 0;
        int calendarEventTitleVisibility = 0;
        int calendarEventLocationVisibility = 0;
        java.lang.String calendarEventTimeText = null;
        java.lang.String calendarEventLocationText = null;
        quavatro.co.uk.schooljotter.calendars.viewmodels.EventItemViewModel calendarEvent = mEvent;

        // With a null event, every int local stays 0. All three visibility values are then
        // View.VISIBLE, and the colour is 0, which is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (calendarEvent != null) {
                    // read calendarEvent.color
                    calendarEventColor = calendarEvent.getColor();
                    // read calendarEvent.title
                    calendarEventTitle = calendarEvent.getTitle();
                    // read calendarEvent.endTimeText
                    calendarEventEndTimeText = calendarEvent.getEndTimeText();
                    // read calendarEvent.description
                    calendarEventDescription = calendarEvent.getDescription();
                    // read calendarEvent.hoursVisibility
                    calendarEventHoursVisibility = calendarEvent.getHoursVisibility();
                    // read calendarEvent.titleVisibility
                    calendarEventTitleVisibility = calendarEvent.getTitleVisibility();
                    // read calendarEvent.locationVisibility
                    calendarEventLocationVisibility = calendarEvent.getLocationVisibility();
                    // read calendarEvent.timeText
                    calendarEventTimeText = calendarEvent.getTimeText();
                    // read calendarEvent.locationText
                    calendarEventLocationText = calendarEvent.getLocationText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, calendarEventDescription);
            // titleView and subjectView take the same titleVisibility value, so the two hide and
            // show together.
            this.titleView.setVisibility(calendarEventTitleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startView, calendarEventEndTimeText);
            this.startView.setVisibility(calendarEventHoursVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endView, calendarEventLocationText);
            this.endView.setVisibility(calendarEventLocationVisibility);
            // The colour int is wrapped in a drawable and set as colorView's background, replacing
            // whatever background it had.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.colorView, android.databinding.adapters.Converters.convertColorToDrawable(calendarEventColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, calendarEventTimeText);
            this.subjectView.setVisibility(calendarEventTitleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectView, calendarEventTitle);
        }
    }
    public static RowCalendarEventViewItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including an untagged view.
        if (!"layout/row_calendar_event_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCalendarEventViewItemBinding(bindingComponent, view);
    }

}
