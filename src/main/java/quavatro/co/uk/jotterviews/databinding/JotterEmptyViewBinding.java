/*
 * Binds the empty-state layout's message TextView to a JotterEmptyView. The message text follows
 * the view's observable text field, and its colour copies the view's textColor. setView,
 * invalidateAll and text-change callbacks each record what changed as a dirty bit and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * affected properties. The text field is watched through observable slot 0, so a text change alone
 * reapplies the text without touching the colour.
 */
package quavatro.co.uk.jotterviews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import quavatro.co.uk.jotterviews.layouts.JotterEmptyView;

/**
 * Binding of empty_view: the message text follows the view's observable text, and its colour is
 * the view's textColor when the view is set. Dirty bits: 0x1 text changed, 0x2 view replaced,
 * 0x4 full rebind.
 */
public class JotterEmptyViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView message;

    private JotterEmptyView mView;
    /**
     * -1 sets every bit, so the binding reads as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public JotterEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observable slots; slot 0 is later registered on the view's text
        // field.
        super(bindingComponent, root, 1);
        // With no ids map, mapBindings finds only the tagged view at index 0, which is the
        // message, so the array has one entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.message = (TextView) bindings[0];
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops earlier bits, but 0x4 lies in both masks 0x7 and 0x6, so the
            // next pass resets text and colour.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view is set only through setView, so every variable id passed here is refused.
        return false;
    }

    public void setView(JotterEmptyView view) {
        // Only the flag update is locked; the field itself is written outside it.
        this.mView = view;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public JotterEmptyView getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // fieldId 0 is the whole-object change that ObservableField.set reports. It sets
                // 0x1, which is inside mask 0x7 but not 0x6, so only the text is reapplied.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change during this pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JotterEmptyView view = mView;
        CharSequence viewTextGet = null;
        int viewTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<CharSequence> viewText = null;
            if (view != null) {
                viewText = view.text;
            }
            // Moves the slot-0 listener to the current view's text field, or drops it when there
            // is none, so an earlier view's field stops marking this binding dirty.
            updateRegistration(0, viewText);
            if (viewText != null) {
                viewTextGet = viewText.get();
            }
            // Example: flags 0x1 skip this read and the colour setter; 0x2 or 0x4 read textColor.
            if ((dirtyFlags & 0x6L) != 0 && view != null) {
                viewTextColor = view.textColor;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.message, viewTextGet);
        }
        // With a null view, colour 0 is applied, which as an int colour is fully transparent.
        if ((dirtyFlags & 0x6L) != 0) {
            this.message.setTextColor(viewTextColor);
        }
    }

    public static JotterEmptyViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws.
        if (!"layout/empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JotterEmptyViewBinding(bindingComponent, view);
    }
}
