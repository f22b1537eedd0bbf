/*
 * Shows a day heading in a row whose only view, the root TextView, displays a DateItemViewModel's
 * formatted date. setEventDayHeader, or setVariable with BR.viewModel, registers the model in
 * observed slot 0 and sets bit 0x1. invalidateAll sets bit 0x2. Either bit makes executeBindings
 * re-read the date and set the text. bind() refuses views not tagged with this layout.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.calendars.viewmodels.DateItemViewModel;

public class RowEventDayHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs lookup by id and nothing is included.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView titleView;
    // variables
    private DateItemViewModel mHeader;
    // runtime
    private long mDirtyFlags = -1L;

    public RowEventDayHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A single slot: the root view is the only bound view and is itself the title TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-redraw bit, then requests a binding pass.
            mDirtyFlags = 0x2L;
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

    public void setEventDayHeader(DateItemViewModel EventDayHeader) {
        // Registration moves to the new header model before it is stored.
        updateRegistration(0, EventDayHeader);
        this.mHeader = EventDayHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other variable id returns false.
            case BR.viewModel:
                setEventDayHeader((DateItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventDayHeader((DateItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEventDayHeader(DateItemViewModel EventDayHeader, int fieldId) {
        switch (fieldId) {
            // Only the all-properties id 0 marks the header dirty. Other field ids return false.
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
            // The copy-and-clear runs under the lock, so later changes set fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventDayHeaderFormattedDate = null;
        quavatro.co.uk.schooljotter.calendars.viewmodels.DateItemViewModel eventDayHeader = mHeader;

        // If no header is set, the text view receives null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (eventDayHeader != null) {
                    // read eventDayHeader.formattedDate
                    eventDayHeaderFormattedDate = eventDayHeader.getFormattedDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, eventDayHeaderFormattedDate);
        }
    }
    public static RowEventDayHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check ensures the root is this layout's TextView before the cast in the
        // constructor.
        if (!"layout/row_event_day_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowEventDayHeaderBinding(bindingComponent, view);
    }

}
