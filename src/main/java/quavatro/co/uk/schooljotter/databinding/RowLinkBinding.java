/*
 * Binds one LinkItemViewModel to a link row: a coloured icon view, a wrapper whose visibility is
 * driven by the model, and three text views. setLink, or setVariable with BR.viewModel, registers
 * the model in observed slot 0 and sets bit 0x1. invalidateAll sets bit 0x2. Either bit makes
 * executeBindings read five getters and write the background colour, the visibility and the texts.
 * bind() checks the view's layout tag before creating the binding.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.links.presentation.LinkItemViewModel;

public class RowLinkBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view carries a binding tag and no layout is included.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final quavatro.co.uk.jotterviews.RoundableImageView iconView;
    public final RelativeLayout wrapperView;
    public final TextView descriptionView;
    public final TextView titleView;
    public final TextView subtitleView;
    private final LinearLayout root;
    private LinkItemViewModel mLink;
    /**
     * Starts with all bits set, until invalidateAll() in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowLinkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six tagged views are expected, with the LinearLayout root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconView = (quavatro.co.uk.jotterviews.RoundableImageView) bindings[2];
        this.iconView.setTag(null);
        this.wrapperView = (RelativeLayout) bindings[1];
        this.wrapperView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits, because a full re-read covers them all.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings consumes and zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setLink(LinkItemViewModel Link) {
        // The old link, if any, stops being observed, and the new one is watched in slot 0.
        updateRegistration(0, Link);
        this.mLink = Link;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only BR.viewModel is accepted. A value of the wrong type throws a
            // ClassCastException.
            case BR.viewModel:
                setLink((LinkItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLink((LinkItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLink(LinkItemViewModel Link, int fieldId) {
        switch (fieldId) {
            // Field id 0, an all-properties notification, is the only one that schedules a rebind.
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
            // Clearing inside the lock keeps any change made during the view writes for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String linkName = null;
        java.lang.String linkResolvedUrl = null;
        java.lang.String linkIconUnicode = null;
        int linkColorInt = 0;
        int linkIconVisibility = 0;
        quavatro.co.uk.schooljotter.links.presentation.LinkItemViewModel link = mLink;

        // With a null link, the strings stay null and both ints stay 0. The icon then gets a
        // transparent background and the wrapper visibility View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (link != null) {
                    // read link.name
                    linkName = link.getName();
                    // read link.resolvedUrl
                    linkResolvedUrl = link.getResolvedUrl();
                    // read link.iconUnicode
                    linkIconUnicode = link.getIconUnicode();
                    // read link.colorInt
                    linkColorInt = link.getColorInt();
                    // read link.iconVisibility
                    linkIconVisibility = link.getIconVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour int becomes a drawable set as the icon view's background, replacing any
            // previous background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, android.databinding.adapters.Converters.convertColorToDrawable(linkColorInt));
            // The wrapper's visibility, not the icon view's own, takes the iconVisibility value,
            // so it also applies to everything inside the wrapper.
            this.wrapperView.setVisibility(linkIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, linkIconUnicode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, linkResolvedUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, linkName);
        }
    }
    public static RowLinkBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is missing or names another layout.
        if (!"layout/row_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLinkBinding(bindingComponent, view);
    }

}
