/*
 * Binds a single day heading row: the text of a StringItemViewModel goes into titleText. setDay
 * stores the model, registers it in observer slot 0 and sets bit 1, and a field-id-0 change from
 * the model sets the same bit through onChangeDay. executeBindings() swaps the flags to 0 under
 * the lock and, if bit 1 or 2 is set, writes the model's text, or null when no model is set.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.contacts.viewmodels.StringItemViewModel;

public class ContactsListDayItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    private StringItemViewModel day;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ContactsListDayItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Two bound views: index 0 is the root LinearLayout and index 1 the title TextView.
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 drops a pending bit 1, which does no harm because both masks in executeBindings()
            // are 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public void setDay(StringItemViewModel Day) {
        // The slot-0 registration routes the model's change notifications to onFieldChange, and
        // from there to onChangeDay.
        updateRegistration(0, Day);
        this.day = Day;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setDay((StringItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDay((StringItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1; other ids return false and cause no rebind.
     */
    private boolean onChangeDay(StringItemViewModel Day, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String dayText = null;
        // Because the flags are read and zeroed under the lock, a change arriving while the views
        // are being written sets a fresh bit and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StringItemViewModel Day = this.day;
        // Example: after the constructor and a setDay call the flags are 3, and 3 & 3 is nonzero,
        // so the text is read; with flags 0 nothing is touched.
        if ((dirtyFlags & 3) != 0 && Day != null) {
            dayText = Day.getText();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dayText);
        }
    }

    public static ContactsListDayItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/contacts_list_day_item_0".equals(view.getTag())) {
            return new ContactsListDayItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
