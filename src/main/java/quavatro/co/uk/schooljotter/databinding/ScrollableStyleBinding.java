/*
 * Binds the fragment_scrollable_style row to a DashboardViewModel. Two ObservableInt fields set
 * the icon's and the recycler view's visibility, and getters set the title text, its colour and
 * visibility, and the spacer's visibility. Dirty bits: 1 for logoVisibility, 2 for
 * emptyViewVisibility, 4 for the view model being set or reporting a change, and 8 for a full
 * invalidate. executeBindings groups its work by mask: 13 for the icon, 14 for the recycler view,
 * and 12 for the title and spacer. So a single observable change touches only its own view.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;

public class ScrollableStyleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final View rowView;
    private final Space spacer;
    private final TextView titleText;
    public final RelativeLayout rowLayout;
    private long dirtyFlags;
    private DashboardViewModel viewModel;

    public ScrollableStyleBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for logoVisibility, 1 for emptyViewVisibility, and 2 for the
        // view model.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rowView = (View) bindings[0];
        this.rowView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.spacer = (Space) bindings[2];
        this.spacer.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        // Slot 0 is exposed twice, as rowView and as rowLayout; both fields refer to the same root
        // object.
        this.rowLayout = (RelativeLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in masks 12, 13 and 14, so a full pass refreshes every view.
            this.dirtyFlags = 8;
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

    public void setViewModel(DashboardViewModel viewModel) {
        // Registering the model in slot 2 lets its change reports set bit 4, which rereads the
        // getters and re-registers both ObservableInts.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((DashboardViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLogoVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeEmptyViewVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel((DashboardViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLogoVisibility(ObservableInt logoVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeEmptyViewVisibility(ObservableInt emptyViewVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(DashboardViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when a branch is skipped: a null registration and visibility 0,
        // which is View.VISIBLE.
        ObservableInt logoVisibility = null;
        int recyclerViewVisibility = 0;
        int logoVisibilityJavaLangObjectNull = 0;
        DashboardViewModel viewModel = this.viewModel;
        String viewModelStrapline;
        int viewModelHiddenVisibility;
        int viewModelTextColor;
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 covers bits 1, 4 and 8. For example, flags 2 fail this test, so the logo
            // listener and icon are left as they are.
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    logoVisibility = viewModel.logoVisibility;
                }
                updateRegistration(0, logoVisibility);
                if (logoVisibility != null) {
                    logoVisibilityJavaLangObjectNull = logoVisibility.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableInt emptyViewVisibility;
                if (viewModel != null) {
                    emptyViewVisibility = viewModel.emptyViewVisibility;
                } else {
                    emptyViewVisibility = null;
                }
                updateRegistration(1, emptyViewVisibility);
                if (emptyViewVisibility != null) {
                    // The recycler view takes the empty-view visibility value directly.
                    recyclerViewVisibility = emptyViewVisibility.get();
                }
            }
            // The getters return plain values, not observables, so they are reread only when bit 4
            // or 8 is set; otherwise the defaults below are used but never applied.
            if ((12 & dirtyFlags) != 0 && viewModel != null) {
                viewModelStrapline = viewModel.getStrapline();
                viewModelHiddenVisibility = viewModel.getHiddenVisibility();
                viewModelTextColor = viewModel.getTextColor();
            } else {
                viewModelTextColor = 0;
                viewModelHiddenVisibility = 0;
                viewModelStrapline = null;
            }
        } else {
            viewModelTextColor = 0;
            viewModelHiddenVisibility = 0;
            viewModelStrapline = null;
        }
        if ((14 & dirtyFlags) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((12 & dirtyFlags) != 0) {
            // The spacer and the title share getHiddenVisibility, so they show or hide together.
            this.spacer.setVisibility(viewModelHiddenVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelStrapline);
            this.titleText.setTextColor(viewModelTextColor);
            this.titleText.setVisibility(viewModelHiddenVisibility);
        }
        if ((13 & dirtyFlags) != 0) {
            this.iconImage.setVisibility(logoVisibilityJavaLangObjectNull);
        }
    }

    public static ScrollableStyleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for fragment_scrollable_style is bound; any other tag, or none,
        // throws.
        if ("layout/fragment_scrollable_style_0".equals(view.getTag())) {
            return new ScrollableStyleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
