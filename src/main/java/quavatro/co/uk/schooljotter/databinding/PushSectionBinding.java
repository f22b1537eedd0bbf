/*
 * Shows the display name of a NotificationSectionViewModel in a title TextView, inside a
 * RelativeLayout row with an arrow image. The view model is the only registered observable, so a
 * notification from it sets bit 0x1 and the next executeBindings re-reads getDisplayName. The
 * arrow is exposed to callers but never bound.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;

public class PushSectionBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The arrow is located by its resource id at index 2 of the bindings array, not by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageview_arrow, 2);
    }
    public final RelativeLayout rootLayout;
    public final ImageView arrowImage;
    public final TextView titleText;
    private NotificationSectionViewModel viewModel;
    /**
     * Bits: 0x1 view model, 0x2 full rebind.
     */
    private long dirtyFlags = -1;

    public PushSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // No setTag(null) here, since this view was found by id.
        this.arrowImage = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(NotificationSectionViewModel viewModel) {
        // The slot 0 observer moves to the new model before it is stored.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((NotificationSectionViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NotificationSectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationSectionViewModel viewModel, int fieldId) {
        // Only field id 0 marks 0x1; other ids return false, so a notification for a single
        // property does not refresh the title.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDisplayName = null;
        NotificationSectionViewModel viewModel = this.viewModel;

        // Either bit triggers a re-read; with a null model the name is null, and the title is set
        // to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.displayName
                viewModelDisplayName = viewModel.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelDisplayName);
        }
    }

    public static PushSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, or none, throws instead of building a binding.
        if (!"layout/row_push_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PushSectionBinding(bindingComponent, view);
    }
}
