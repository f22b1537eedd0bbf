package quavatro.co.uk.schooljotter.databinding;

import android.a.d_2;
import android.a.s;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavatro.co.uk.schooljotter.contacts.viewmodels.StringItemViewModel;

/**
 * Binds a day heading row. Bit 1 marks a changed day and bit 2 a full rebind.
 */
public class ContactsListDayItemBinding extends s {
    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    private StringItemViewModel day;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ContactsListDayItemBinding(d_2 bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = a(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(view);
        k();
    }

    public void k() {
        synchronized (this) {
            // Assigning bit 2 drops a pending bit 1, which does no harm because both masks in c()
            // are 3.
            this.mDirtyFlags = 2;
        }
        g();
    }

    @Override
    public boolean d() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public void setDay(StringItemViewModel Day) {
        a(0, Day);
        this.day = Day;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDay((StringItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts as a change to the day.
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
    protected void c() {
        long dirtyFlags;
        String dayText = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes flagged during the update survive to
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StringItemViewModel Day = this.day;
        // A null day leaves dayText null, so titleText is set to null text whenever either bit is
        // set.
        if ((dirtyFlags & 3) != 0 && Day != null) {
            dayText = Day.getText();
        }
        if ((dirtyFlags & 3) != 0) {
            android.a.a.b_2.a(this.titleText, dayText);
        }
    }

    /**
     * Throws for any view whose tag is not this layout's, null included.
     */
    public static ContactsListDayItemBinding bind(View view, d_2 bindingComponent) {
        if ("layout/contacts_list_day_item_0".equals(view.getTag())) {
            return new ContactsListDayItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
