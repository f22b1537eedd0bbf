/*
 * Binds the calendar month screen. It takes the arrow indicator and the month ViewPager out of the
 * inflated layout by resource id and exposes them. It also keeps a CalendarViewModel passed
 * through setVariable. The constructor's -1 flags are replaced at once by invalidateAll's value 2,
 * and hasPendingBindings reports true until executeBindings zeroes them.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.indicators.ArrowsPageIndicator;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel;

/**
 * Holds the arrow indicator and month pager. The layout binds no expressions, so a rebind only
 * clears the dirty flags.
 */
public class FragmentEventListMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ArrowsPageIndicator arrowIndicator;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private CalendarViewModel viewModel;
    public final ViewPager viewPager;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 and 2 must match the casts in the constructor.
        sViewsWithIds.put(R.id.arrowindicator_months, 1);
        sViewsWithIds.put(R.id.viewpager_months, 2);
    }

    public FragmentEventListMainBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observed fields, so onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The array has 3 entries: the root at 0, found by tag, and the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.arrowIndicator = (ArrowsPageIndicator) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag only helped mapBindings locate it, so it is cleared.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 and drops earlier bits; nothing reads single bits, so only being non-zero
            // matters.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This only stores the model. No dirty bit is set and no rebind is requested.
     */
    public void setViewModel(CalendarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // BR.viewModel is the only accepted id; any other returns false. A value of another
            // type throws ClassCastException at the cast.
            case BR.viewModel:
                setViewModel((CalendarViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is what lets hasPendingBindings report false after a pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentEventListMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, throws.
        if ("layout/fragment_event_list_main_0".equals(view.getTag())) {
            return new FragmentEventListMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
