/*
 * Binds the fragment_common_list layout to a ListViewModel. It finds the coordinator, empty view,
 * wrapper and recycler view, then keeps the empty view's visibility and message in step with the
 * model. A long of dirty bits records what changed: bit 1 for the watched visibility
 * ObservableInt, bit 2 for a new view model, and bit 4 for a full invalidate. setViewModel and the
 * observable callback set bits and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views they cover; the recycler view and wrapper are exposed but not
 * updated here.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.layouts.JotterEmptyView;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.ListViewModel;

public class CommonListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by tag, mapped to their slot in the bindings array:
     * the wrapper goes to slot 2 and the recycler view to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final JotterEmptyView emptyView;
    public final RecyclerView itemsList;
    private long dirtyFlags;
    private ListViewModel viewModel;
    public final RelativeLayout wrapperLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_relative_layout, 2);
        sViewsWithIds.put(R.id.items_list_recycler_view, 3);
    }

    public CommonListBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, local field 0, which executeBindings fills with the
        // empty-view visibility ObservableInt.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // The array has four entries: slots 0 and 1 come from tags in the layout, and slots 2 and
        // 3 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.emptyView = (JotterEmptyView) bindings[1];
        this.emptyView.setTag(null);
        this.itemsList = (RecyclerView) bindings[3];
        this.wrapperLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the empty view even before a
        // view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 lies in both masks that executeBindings tests
            // (7 and 6), so it forces both visibility and message.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(ListViewModel viewModel) {
        // Only the model's empty-view ObservableInt is watched, not the model itself, so other
        // model data shows only after another setViewModel or invalidateAll.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only the viewModel variable is accepted; any other id returns false, so the caller
            // knows it was not applied.
            case BR.viewModel:
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyViewVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyViewVisibility(ObservableInt emptyViewVisibility, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 1, which refreshes visibility but not the message, because mask
            // 6 excludes bit 1.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        ObservableInt emptyViewVisibility;
        int emptyViewVisibilityJavaLangObjectNull;
        String viewModelEmptyViewMessage = null;
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change that arrives mid-bind sets fresh
        // bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        // Example: after setViewModel the flags are 2, so both 7&2 and 6&2 pass and visibility and
        // message are reread. After only the ObservableInt fires, the flags are 1, so 7&1 passes
        // but 6&1 is 0 and only visibility is reread.
        if ((7 & dirtyFlags) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    viewModelEmptyViewMessage = viewModel.getEmptyViewMessage();
                }
            }
            if (viewModel != null) {
                emptyViewVisibility = viewModel.getEmptyViewVisibility();
            } else {
                emptyViewVisibility = null;
            }
            // Moves the slot-0 listener to the current model's ObservableInt; passing null clears
            // the slot, so a replaced model's observable no longer triggers rebinds.
            updateRegistration(0, emptyViewVisibility);
            if (emptyViewVisibility != null) {
                emptyViewVisibilityJavaLangObjectNull = emptyViewVisibility.get();
            } else {
                // With no model or no observable, the empty view gets 0, which is View.VISIBLE.
                emptyViewVisibilityJavaLangObjectNull = 0;
            }
        } else {
            emptyViewVisibilityJavaLangObjectNull = 0;
        }
        if ((7 & dirtyFlags) != 0) {
            this.emptyView.setVisibility(emptyViewVisibilityJavaLangObjectNull);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null message is passed through as is when the model is null.
            this.emptyView.setText(viewModelEmptyViewMessage);
        }
    }

    public static CommonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_common_list, root, attachToRoot, bindingComponent);
    }

    public static CommonListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view, including one with no tag, throws
        // rather than binding to the wrong views.
        if ("layout/fragment_common_list_0".equals(view.getTag())) {
            return new CommonListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
