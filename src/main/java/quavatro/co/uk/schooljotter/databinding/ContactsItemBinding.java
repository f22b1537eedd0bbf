/*
 * Binds one contact row: a SpecificContactItemViewModel supplies the text for titleText, a
 * drawable resource id for secondaryIcon and a visibility for primaryIcon. setContact (or
 * setVariable with BR.viewModel) stores the model, registers it in observer slot 0 and sets dirty
 * bit 1, and a field-id-0 change from that model sets the same bit through onChangeContact.
 * executeBindings() takes and clears mDirtyFlags under the lock, then reads the model and writes
 * the views. Bit 2, set by invalidateAll(), also re-applies the primary text colour tint to both
 * icons.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.contacts.viewmodels.SpecificContactItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;

public class ContactsItemBinding extends ViewDataBinding 
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView primaryIcon;
    private SpecificContactItemViewModel contact;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView secondaryIcon;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll() narrows it
     * to 2.
     */
    private long mDirtyFlags = -1L;

    public ContactsItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // mapBindings fills a four-entry array by the layout's view numbering: 0 root, 1 secondary
        // icon, 2 title, 3 primary icon; setTag(null) then clears the tag each view was marked
        // with.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.primaryIcon = (ImageView) bindings[3];
        this.primaryIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.secondaryIcon = (ImageView) bindings[1];
        this.secondaryIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces the -1 start value and any pending
            // contact bit. Nothing is lost, because every mask in executeBindings() that tests bit 1 also tests
            // bit 2.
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

    public void setContact(SpecificContactItemViewModel Contact) {
        // Registering the model in slot 0 is what lets a later change notification from it reach
        // onChangeContact and mark the row dirty.
        updateRegistration(0, Contact);
        this.contact = Contact;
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
                setContact((SpecificContactItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContact((SpecificContactItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks bit 1; any other id returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeContact(SpecificContactItemViewModel Contact, int fieldId) {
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
        int iconResourceId = 0;
        Integer contactIconResourceId = null;
        int contactVisibility = 0;
        String contactContent = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpecificContactItemViewModel Contact = this.contact;
        // Mask 3 covers both the contact bit and the full-rebind bit. With a null contact the
        // locals keep their defaults: null text, visibility 0, and safeUnbox(null) gives 0 as the
        // icon id.
        if ((dirtyFlags & 3) != 0) {
            if (Contact != null) {
                contactContent = Contact.getContent();
                contactIconResourceId = Contact.getIconResourceId();
                contactVisibility = Contact.getVisibility();
            }
            iconResourceId = safeUnbox(contactIconResourceId);
        }
        if ((dirtyFlags & 3) != 0) {
            this.primaryIcon.setVisibility(contactVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contactContent);
            ViewUtils.loadDrawable(this.secondaryIcon, iconResourceId);
        }
        // The tints depend only on a colour resource, not on the contact, so they run only on a
        // full rebind; after setContact alone the flags are 1, and 1 & 2 is 0.
        if ((dirtyFlags & 2) != 0) {
            ViewUtils.setTint(this.primaryIcon, getColorFromResource(this.primaryIcon, R.color.primaryTextColor));
            ViewUtils.setTint(this.secondaryIcon, getColorFromResource(this.secondaryIcon, R.color.primaryTextColor));
        }
    }

    public static ContactsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/contacts_item_0" is accepted; any other tag, including null,
        // throws RuntimeException.
        if ("layout/contacts_item_0".equals(view.getTag())) {
            return new ContactsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
