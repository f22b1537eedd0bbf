/*
 * Shows one AlertItemViewModel in a row of three text views and rebinds when the model reports a
 * change. setAlert, or setVariable with BR.viewModel, stores the model in observed slot 0 and sets
 * bit 0x1. invalidateAll sets bit 0x2 for a full redraw. Either bit makes executeBindings re-read
 * the title, body and formatted date and write them to the views. Besides bind() for an already
 * inflated view, the class offers inflate methods that create the row_alert layout through
 * DataBindingUtil.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;

public class RowAlertBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both null, since the row has no included layouts and no views found by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    private AlertItemViewModel mAlert;
    /**
     * Set to all ones here, then overwritten with 0x2 by the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public RowAlertBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four tagged views are mapped, with the ConstraintLayout root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Overwrites any pending bits, because a full redraw covers them, and then schedules the
        // binding pass.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has zeroed the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setAlert(AlertItemViewModel Alert) {
        // Moves the change listener from any earlier alert to this one before the new model is
        // stored.
        updateRegistration(0, Alert);
        this.mAlert = Alert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel belongs to this layout. A value that is not an AlertItemViewModel
        // throws a ClassCastException.
        switch (variableId) {
            case BR.viewModel:
                setAlert((AlertItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlert((AlertItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAlert(AlertItemViewModel Alert, int fieldId) {
        // Only field id 0, the all-properties notification, sets bit 0x1. A notification about one
        // property returns false and causes no rebind.
        switch (fieldId) {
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
        // The snapshot is taken under the lock, so a change made during the view writes is not
        // lost but re-marks the binding.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alertBody = null;
        java.lang.String alertFormattedDate = null;
        quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel alert = mAlert;
        java.lang.String alertTitle = null;

        // With no alert set, the three strings stay null and each text view receives null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (alert != null) {
                    // read alert.body
                    alertBody = alert.getBody();
                    // read alert.formattedDate
                    alertFormattedDate = alert.getFormattedDate();
                    // read alert.title
                    alertTitle = alert.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, alertFormattedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, alertTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, alertBody);
        }
    }
    public static RowAlertBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowAlertBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater's meaning: when true, the inflated row is added to
        // root.
        return android.databinding.DataBindingUtil.inflate(inflater, com.quavatro.schooljotter.ballynahinch8802.R.layout.row_alert, root, attachToRoot, bindingComponent);
    }
    public static RowAlertBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Equals is called on the constant, so a view whose tag is null also throws here.
        if (!"layout/row_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowAlertBinding(bindingComponent, view);
    }

}
