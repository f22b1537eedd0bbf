/*
 * Wires the two arrow images of the page indicator to the indicator object set through setView.
 * Each arrow gets an OnClickListener carrying source id 1 or 2, which calls back into
 * _internalCallbackOnClick. That method reads mView at click time, so setView never has to
 * re-attach listeners. The listeners are attached only by an executeBindings run that sees the
 * full-rebind bit.
 */
package quavatro.co.uk.jotterviews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jotterviews.indicators.ArrowsPageIndicator;

/**
 * Binding of view_arrow_page_indicator: the previous arrow calls view.previous(), the next arrow
 * view.next(); the title switcher is found by id and filled by the indicator. Dirty bits: 0x1 view
 * replaced, 0x2 full rebind.
 */
public class ArrowsPageIndicatorBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title is the only view reached by id, at slot 3 of the four bindings; slots 0 to 2 are
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.arrow_indicator_title, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageView previousArrow;
    public final ImageView nextArrow;
    public final TextSwitcher title;

    private ArrowsPageIndicator mView;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ArrowsPageIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previousArrow = (ImageView) bindings[1];
        this.previousArrow.setTag(null);
        this.nextArrow = (ImageView) bindings[2];
        this.nextArrow.setTag(null);
        this.title = (TextSwitcher) bindings[3];
        setRootTag(root);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick: 1 means previous, 2
        // means next.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind makes any pending 0x1 irrelevant.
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
        // Returns false for every id; the indicator can only be set through setView.
        return false;
    }

    public void setView(ArrowsPageIndicator view) {
        this.mView = view;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ArrowsPageIndicator getView() {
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
        // Only the full-rebind bit attaches listeners. A run that sees just 0x1 from setView
        // clears the flags and changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.previousArrow.setOnClickListener(mCallback1);
            this.nextArrow.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ArrowsPageIndicator view = mView;
        // A click before setView, or after setView(null), does nothing.
        if (view == null) return;
        switch (sourceId) {
            case 1:
                view.previous();
                break;
            case 2:
                view.next();
                break;
        }
    }

    public static ArrowsPageIndicatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's; getLayoutId in DataBinderMapper maps
        // the same string.
        if (!"layout/view_arrow_page_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrowsPageIndicatorBinding(bindingComponent, view);
    }
}
