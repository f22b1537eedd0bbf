/*
 * Binds a newsletter row to a NewsletterItemViewModel and to the ObservableField held in the
 * model's title field, and observes both. The field sits in slot 0, where a value change sets bit
 * 0x1. The newsletter sits in slot 1, where a change sets bit 0x2. invalidateAll sets bit 0x4 for
 * a full redraw. executeBindings re-reads the formatted date only when bit 0x2 or 0x4 is set, but
 * it re-reads the title field's value on any bit. bind() checks the view's layout tag before
 * building the binding.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterItemViewModel;

public class NewsletterItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts and needs no id lookups.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleView;
    public final TextView bodyView;
    private final RelativeLayout root;
    private NewsletterItemViewModel mNewsletter;
    /**
     * Starts with every bit set, until the constructor's invalidateAll() replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public NewsletterItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two observed slots, one for the title field and one for the newsletter.
        super(bindingComponent, root, 2);
        // Three tagged views are expected, with the RelativeLayout root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.bodyView = (TextView) bindings[2];
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Here 0x4 is the full-redraw bit, because bits 0x1 and 0x2 belong to the two observed
            // slots.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of the three bits is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setNewsletter(NewsletterItemViewModel Newsletter) {
        // Id 1 must match case 1 below. Id 0 is reserved for the title field that executeBindings() takes from
        // the newsletter.
        updateRegistration(1, Newsletter);
        this.mNewsletter = Newsletter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        // Leads to an executeBindings pass, which re-registers slot 0 with the new newsletter's
        // title field.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel returns false and leaves the binding unchanged.
        switch (variableId) {
            case BR.viewModel:
                setNewsletter((NewsletterItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number: slot 0 is the title field and slot 1 is the newsletter.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNewsletter((NewsletterItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(android.databinding.ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // A value change of the title field arrives with field id 0 and sets only bit 0x1. As
            // a result only bodyView is refreshed.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNewsletter(NewsletterItemViewModel Newsletter, int fieldId) {
        switch (fieldId) {
            // Only an all-properties notification on the newsletter counts. It forces the date and
            // the title field to be re-read.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes made during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsletterFormattedDate = null;
        java.lang.String titleValue = null;
        quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterItemViewModel newsletter = mNewsletter;
        android.databinding.ObservableField<String> title = null;

        // For example, title.set on the current field leaves the flags at 0x1. Since 0x1 & 0x6 is
        // 0, the date is not re-read and titleView stays untouched, while bodyView gets the new
        // value.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {

                        if (newsletter != null) {
                            // read newsletter.formattedDate
                            newsletterFormattedDate = newsletter.getFormattedDate();
                        }
                }

                    if (newsletter != null) {
                        // read newsletter.title
                        title = newsletter.title;
                    }
                    // Re-registering on every pass keeps slot 0 on whatever field the newsletter
                    // holds now. If the newsletter is null, title stays null and no field is
                    // watched.
                    updateRegistration(0, title);


                // A null field leaves titleValue null, and get() may itself return null.
                if (title != null) {
                    // read newsletter.title.get()
                    titleValue = title.get();
                }
        }
        // Uses the same 0x6 test as the read, so titleView is written only when the date was
        // actually recomputed. Otherwise the null initial value would blank it on a title-only
        // change.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsletterFormattedDate);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, titleValue);
        }
    }
    public static NewsletterItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws, so this binding is never built over another layout.
        if (!"layout/newsletter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsletterItemBinding(bindingComponent, view);
    }

}
