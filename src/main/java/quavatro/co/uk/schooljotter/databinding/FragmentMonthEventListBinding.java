/*
 * Data binding for the month event list layout, whose root view is the RecyclerView eventList. The
 * constructor maps that view, clears its layout tag and marks the binding dirty. Bits of
 * dirtyFlags are set under the object's lock by invalidateAll (value 2) and by a field-0 change of
 * the observed view model (value 1), and executeBindings reads and resets them. bind is the entry
 * point; it checks the root's layout tag before building the binding.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel2;

public class FragmentMonthEventListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView eventList;
    private long dirtyFlags;
    private CalendarViewModel2 viewModel;

    public FragmentMonthEventListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set, so the binding counts as pending even before invalidateAll
        // sets it to 2.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.eventList = (RecyclerView) bindings[0];
        // The tag held the layout name that bind checked; it is cleared once the view is mapped.
        this.eventList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is due. Right after construction the flags are 2, so this
            // returns true until executeBindings resets them to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(CalendarViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel; any other id is reported as not handled.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((CalendarViewModel2) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CalendarViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(CalendarViewModel2 viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentMonthEventListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_month_event_list_0".equals(view.getTag())) {
            return new FragmentMonthEventListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
