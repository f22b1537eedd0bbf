/*
 * Gives typed access to the icon, badge and label views of one inflated jotter_button. The
 * constructor finds them by id through mapBindings, clears the root's tag and requests one bind.
 * Since the layout has no variables, that bind only clears the dirty flag. inflate goes through
 * DataBindingUtil with the layout id from JotterViewsResources, and DataBinderMapper maps that id
 * back to bind here.
 */
package quavatro.co.uk.jotterviews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jotterviews.JotterViewsResources;

/**
 * Binding of jotter_button: icon, badge and label, found by id. The layout has no variables;
 * JotterButton writes into the views itself.
 */
public class JotterButtonBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 of the four bindings; slot 0 is the root layout.
        sViewsWithIds.put(R.id.jotter_button_icon, 1);
        sViewsWithIds.put(R.id.jotter_button_badge, 2);
        sViewsWithIds.put(R.id.jotter_button_label, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageView icon;
    public final TextView badge;
    public final TextView label;

    private long mDirtyFlags = -1L;

    public JotterButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.badge = (TextView) bindings[2];
        this.label = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it just records that a bind is pending.
            mDirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write into the views; clearing the flags makes hasPendingBindings return
        // false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static JotterButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload takes an explicit
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JotterButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, JotterViewsResources.Layout.jotter_button, root, attachToRoot, bindingComponent);
    }

    public static JotterButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag shows it was not inflated from jotter_button.
        if (!"layout/jotter_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JotterButtonBinding(bindingComponent, view);
    }
}
