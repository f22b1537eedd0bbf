/*
 * Gives typed references to a dialog layout's positive, neutral and negative buttons and its root
 * layout. Nothing is observed, so setVariable and onFieldChange reject every id. The constructor
 * looks the buttons up by id through sViewsWithIds and then calls invalidateAll(), whose
 * executeBindings() pass only resets the flags.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

/**
 * Lookup-only binding for three buttons. Nothing is bound, so executeBindings() only clears the flags.
 */
public class DialogVerticalThreeOptionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button buttonNegative;
    public final Button buttonNeutral;
    public final Button buttonPositive;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // These indexes set where each button lands in bindings[]; index 0 is the root.
        sViewsWithIds.put(R.id.button_positive, 1);
        sViewsWithIds.put(R.id.button_neutral, 2);
        sViewsWithIds.put(R.id.button_negative, 3);
    }

    public DialogVerticalThreeOptionBinding(DataBindingComponent bindingComponent, View view) {
        // 0 observer slots, since this binding registers nothing.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.buttonNegative = (Button) bindings[3];
        this.buttonNeutral = (Button) bindings[2];
        this.buttonPositive = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings() stays true until executeBindings()
            // clears it.
            this.mDirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including BR.viewModel, so a variable set on this binding is
        // always rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogVerticalThreeOptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other view tag throws RuntimeException.
        if ("layout/dialog_vertical_three_option_0".equals(view.getTag())) {
            return new DialogVerticalThreeOptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
