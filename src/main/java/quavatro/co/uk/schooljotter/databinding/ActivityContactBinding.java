/*
 * Binds the contact screen layout to a ContactViewModel: the constructor finds the views once, and
 * later updates are tracked as bits in mDirtyFlags. setContact or invalidateAll sets a bit and
 * asks the base class for a rebind. executeBindings then takes and clears the bits under the
 * object's lock, reads title, subtitle and photo URL from the model, and pushes them into two text
 * views and the teacher image. The model is not registered for change callbacks, so changes made
 * inside it show up only after setContact or invalidateAll is called again.
 */
package quavatro.co.uk.schooljotter.databinding;

import com.quavatro.schooljotter.ballynahinch8802.R;
import quavatro.co.uk.jottermodel.BR;

public class ActivityContactBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array built by mapBindings. Slots 4 to 9
        // are views that are exposed as fields but have no bound value; slots 0 to 3 are the root
        // and the three bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contacts_image_teacher_wrapper, 4);
        sViewsWithIds.put(R.id.contacts_image_header_background, 5);
        sViewsWithIds.put(R.id.glass_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.contacts_items_recyclerView, 8);
        sViewsWithIds.put(R.id.contacts_teacher_info_wrapper, 9);
    }
    // views
    public final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView headerBackground;
    public final quavatro.co.uk.jotterviews.RoundableImageView teacherImage;
    public final android.widget.FrameLayout teacherImageWrapper;
    public final android.support.v7.widget.RecyclerView itemsRecyclerView;
    public final android.widget.LinearLayout teacherInfoWrapper;
    public final com.ms.square.android.glassview.GlassView glassView;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel mContact;

    public ActivityContactBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The array size of 10 must be the highest slot used (9) plus one, or the casts below
        // would read past the end.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root and the three views that receive values have their lookup tags cleared;
        // views found by id keep whatever tag they carry.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.headerBackground = (android.widget.ImageView) bindings[5];
        this.teacherImage = (quavatro.co.uk.jotterviews.RoundableImageView) bindings[1];
        this.teacherImage.setTag(null);
        this.teacherImageWrapper = (android.widget.FrameLayout) bindings[4];
        this.itemsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.teacherInfoWrapper = (android.widget.LinearLayout) bindings[9];
        this.glassView = (com.ms.square.android.glassview.GlassView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        setRootTag(root);
        // Schedules the first pass so the views are filled even if no contact is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the 0x2 bit, which passes the 0x3 mask in
                // executeBindings on its own and forces every view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Because the field starts with all bits set,
            // this is true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setContact(quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel Contact) {
        // The contact is stored without updateRegistration, so property changes raised by the
        // contact itself never reach onFieldChange.
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        switch (variableId) {
            case BR.viewModel:
                setContact((quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setContact that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactPhotoUrl = null;
        java.lang.String contactSubtitle = null;
        java.lang.String contactTitle = null;
        quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel contact = mContact;

        // 0x3 covers the contact bit and the full-refresh bit. For example, flags are 0x1 after
        // setContact and 0x2 after invalidateAll, and both pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null contact the three locals stay null, so both texts are cleared and
                // loadImage gets a null URL.
                if (contact != null) {
                    // read contact.photoUrl
                    contactPhotoUrl = contact.getPhotoUrl();
                    // read contact.subtitle
                    contactSubtitle = contact.getSubtitle();
                    // read contact.title
                    contactTitle = contact.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contactTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, contactSubtitle);
            quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.loadImage(this.teacherImage, contactPhotoUrl, (quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.ImageLoadCallback) null);
        }
    }

    public static ActivityContactBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout throws here
        // rather than failing later in the casts.
        if (!"layout/activity_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
