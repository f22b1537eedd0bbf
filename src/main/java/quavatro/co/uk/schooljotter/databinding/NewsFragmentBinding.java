/*
 * Binds the news screen's empty-state view to a PaginatedList, giving it a visibility and a
 * message. The list object itself is stored without observation. Its emptyViewVisibility
 * ObservableInt is registered in slot 0 during each pass, so only that value pushes updates on its
 * own. Bit 0x1 (the visibility value), 0x2 (a new list object) and 0x4 (full refresh) decide what
 * executeBindings rewrites: the visibility on any bit, the message only on 0x2 or 0x4.
 */
package quavatro.co.uk.schooljotter.databinding;

import com.quavatro.schooljotter.ballynahinch8802.R;
import quavatro.co.uk.jottermodel.BR;

public class NewsFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_relative_layout, 2);
        // The wrapper and recycler view carry no bound values and are found by id in slots 2 and
        // 3.
        sViewsWithIds.put(R.id.items_list_recycler_view, 3);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout rootLayout;
    public final quavatro.co.uk.jotterviews.layouts.JotterEmptyView emptyView;
    public final android.support.v7.widget.RecyclerView itemsRecyclerView;
    public final android.widget.RelativeLayout wrapperLayout;
    // variables
    private quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList mViewModel;

    public NewsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, used for the emptyViewVisibility ObservableInt.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (quavatro.co.uk.jotterviews.layouts.JotterEmptyView) bindings[1];
        this.emptyView.setTag(null);
        this.itemsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.wrapperLayout = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 remains, which passes both the 0x7 and 0x6 masks,
                // so both visibility and message are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList ViewModel) {
        // The list is not registered, so a changed message inside it appears only after
        // setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the visibility ObservableInt taken from the view model.
                return onChangeViewModelEmptyViewVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyViewVisibility(android.databinding.ObservableInt ViewModelEmptyViewVisibility, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1. That bit is outside the 0x6 mask, so a visibility change
            // does not re-read or rewrite the message.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means changes that arrive mid-pass
            // trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelEmptyViewMessage = null;
        int viewModelEmptyViewVisibilityGet = 0;
        android.databinding.ObservableInt viewModelEmptyViewVisibility = null;
        quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // The message is read only for bits 0x2 or 0x4. For example, flags of 0x1 skip
                // this block.
                if ((dirtyFlags & 0x6L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.emptyViewMessage
                            viewModelEmptyViewMessage = viewModel.getEmptyViewMessage();
                        }
                }
            // The visibility field is looked up on every pass so that slot 0 follows whatever
            // ObservableInt the model currently returns.
            if (viewModel != null) {
                // read viewModel.emptyViewVisibility
                viewModelEmptyViewVisibility = viewModel.getEmptyViewVisibility();
            }
            // A null model passes null, which drops the previous registration in slot 0.
            updateRegistration(0, viewModelEmptyViewVisibility);


            if ((dirtyFlags & 0x7L) != 0) {
                // With no model or no field the value stays 0, and 0 is View.VISIBLE, so the empty
                // view is then shown.
                if (viewModelEmptyViewVisibility != null) {
                    // read viewModel.emptyViewVisibility.get()
                    viewModelEmptyViewVisibilityGet = viewModelEmptyViewVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, including a bare visibility change (0x1).
            this.emptyView.setVisibility(viewModelEmptyViewVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model gives a null message, which is passed straight to setText.
            this.emptyView.setText(viewModelEmptyViewMessage);
        }
    }

    public static NewsFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name this layout.
        if (!"layout/news_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsFragmentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyViewVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
