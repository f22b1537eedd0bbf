/*
 * Shows one contact in a row with an avatar image and two text views, driven by a
 * ContactItemViewModel. setContact, or setVariable with BR.viewModel, registers the model in
 * observed slot 0 and sets bit 0x1. invalidateAll sets bit 0x2. On either bit, executeBindings
 * reads the photo URL, name and title, starts loading the avatar and writes both texts.
 * teacherInfoView is found by id and is only exposed, never bound. bind() verifies the layout tag
 * first.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactItemViewModel;

public class RowContactBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find a view by its id when the view has no binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 4 is found through this id. teacherInfoView keeps its tag and executeBindings() never writes to
        // it.
        sViewsWithIds.put(R.id.contacts_list_item_teacher_info_wrapper, 4);
    }
    // views
    public final quavatro.co.uk.jotterviews.RoundableImageView avatarView;
    public final LinearLayout teacherInfoView;
    public final TextView nameView;
    public final TextView roleView;
    private final LinearLayout root;
    // variables
    private ContactItemViewModel mContact;
    // runtime
    private long mDirtyFlags = -1L;

    public RowContactBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: four tagged views plus teacherInfoView from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarView = (quavatro.co.uk.jotterviews.RoundableImageView) bindings[1];
        this.avatarView.setTag(null);
        this.teacherInfoView = (LinearLayout) bindings[4];
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.roleView = (TextView) bindings[3];
        this.roleView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full redraw makes any pending bits irrelevant, so they are overwritten rather than
            // combined.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock shared with every writer of mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setContact(ContactItemViewModel Contact) {
        // Switches the change listener to the new contact before mContact changes.
        updateRegistration(0, Contact);
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only the BR.viewModel variable is handled, and other ids return false.
            case BR.viewModel:
                setContact((ContactItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContact((ContactItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContact(ContactItemViewModel Contact, int fieldId) {
        switch (fieldId) {
            // An all-properties change (id 0) sets bit 0x1. Notifications naming a single property
            // return false and do not rebind.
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
        // Flags are read and cleared atomically, so changes that land during this pass trigger a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactPhotoUrl = null;
        java.lang.String contactTitle = null;
        java.lang.String contactName = null;
        quavatro.co.uk.schooljotter.contacts.viewmodels.ContactItemViewModel contact = mContact;

        // A null contact leaves all three strings null, so loadImage gets a null URL and both text
        // views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (contact != null) {
                    // read contact.photoUrl
                    contactPhotoUrl = contact.getPhotoUrl();
                    // read contact.title
                    contactTitle = contact.getTitle();
                    // read contact.name
                    contactName = contact.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // No callback is passed, so the row is not told when or whether the avatar loads.
            quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.loadImage(this.avatarView, contactPhotoUrl, (quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.ImageLoadCallback) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, contactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roleView, contactTitle);
        }
    }
    public static RowContactBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag makes this throw before any view is cast.
        if (!"layout/row_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowContactBinding(bindingComponent, view);
    }

}
