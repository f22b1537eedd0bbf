/*
 * Binds the toggle-setting row. The root and label are found by binding index, and the switch by
 * its resource id. setView stores a ToggleRoundedButton and marks bit 0x1, and invalidateAll marks
 * 0x2. On either bit, executeBindings copies the view's text colour onto the label. Nothing on the
 * view is observed, so a later colour change reaches the label only after setView or invalidateAll
 * is called again.
 */
package quavatro.co.uk.jotterviews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jotterviews.buttons.ToggleRoundedButton;

/**
 * Binding of row_toggle_setting: a label and a toggle. The label colour is the view's text colour
 * when the view is set. Dirty bits: 0x1 view replaced, 0x2 full rebind.
 */
public class ToggleRoundedButtonBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The switch lands at index 2 of the mapped array, matching the toggle cast.
        sViewsWithIds.put(R.id.toggle_setting_switch, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView label;
    public final CompoundButton toggle;

    private ToggleRoundedButton mView;
    private long mDirtyFlags = -1L;

    public ToggleRoundedButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 3 entries: root 0, label 1 and toggle 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.toggle = (CompoundButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in mask 0x3, so the first pass colours the label even before any view is
            // set.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    public void setView(ToggleRoundedButton view) {
        // Only the flag update is locked; the field is written outside it.
        this.mView = view;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ToggleRoundedButton getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToggleRoundedButton view = mView;
        int viewTextColor = 0;
        // Example: setView(null) sets 0x1, so this read is skipped and the label gets colour 0,
        // which is fully transparent.
        if ((dirtyFlags & 0x3L) != 0 && view != null) {
            viewTextColor = view.getTextColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.label.setTextColor(viewTextColor);
        }
    }

    public static ToggleRoundedButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, throws.
        if (!"layout/row_toggle_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToggleRoundedButtonBinding(bindingComponent, view);
    }
}
