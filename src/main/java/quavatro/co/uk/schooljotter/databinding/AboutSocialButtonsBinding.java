/*
 * Binds four social buttons in a layout to an AboutViewModel. Three of the buttons show icons read
 * from the view model, and each of the four passes its clicks to a view-model action. Bits in
 * dirtyFlags record what needs refreshing: setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings later consumes them to push icons and listeners onto the views.
 * Click callbacks are numbered 1 to 4 and arrive in _internalCallbackOnClick, which reads the
 * current view model at click time. bind is the checked entry point for an already inflated root
 * view.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.buttons.JotterButton;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutViewModel;

/**
 * Implements the click callback interface so that the four numbered OnClickListener objects can
 * route into _internalCallbackOnClick.
 */
public class AboutSocialButtonsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Click forwarders are created once in the constructor, and each one's number picks a case in
     * _internalCallbackOnClick: 1 openWebsite, 2 openFacebook, 3 openTwitter, 4 shareApp.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    public final JotterButton firstButton;
    public final JotterButton secondButton;
    public final JotterButton thirdButton;
    public final JotterButton fourthButton;
    private final LinearLayout buttonContainer;
    private AboutViewModel viewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; the field starts with every bit set
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public AboutSocialButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is zero because this binding registers no observables, so view-model
        // changes reach the views only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        // Collects the five tagged views into an array by binding index, and the indexes don't
        // follow field order: fourthButton is index 1 and firstButton index 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.firstButton = (JotterButton) bindings[2];
        // The tag served to locate the view and is cleared once the view is captured.
        this.firstButton.setTag(null);
        this.secondButton = (JotterButton) bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (JotterButton) bindings[3];
        this.thirdButton.setTag(null);
        this.fourthButton = (JotterButton) bindings[1];
        this.fourthButton.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[0];
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, so listeners are attached and icons set even before any view
        // model arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 is inside every mask executeBindings tests and
            // so covers any pending 0x1.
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

    /**
     * Marks bit 0x1 so the icons are re-read on the next pass; click listeners are not reattached
     * because they read the field at click time.
     */
    public void setViewModel(AboutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((AboutViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelShareIcon = null;
        android.graphics.drawable.Drawable viewModelTwitterIcon = null;
        android.graphics.drawable.Drawable viewModelFacebookIcon = null;
        AboutViewModel viewModel = this.viewModel;

        // Mask 0x3 means a new view model or a full rebind; with a null view model all three icons
        // stay null and are applied as null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.shareIcon
                viewModelShareIcon = viewModel.getShareIcon();
                // read viewModel.twitterIcon
                viewModelTwitterIcon = viewModel.getTwitterIcon();
                // read viewModel.facebookIcon
                viewModelFacebookIcon = viewModel.getFacebookIcon();
            }
        }
        // Listeners are attached only on a full rebind. The pairing is crossed: firstButton gets
        // callback 2, secondButton 4, thirdButton 3 and fourthButton 1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstButton.setOnClickListener(mCallback2);
            this.secondButton.setOnClickListener(mCallback4);
            this.thirdButton.setOnClickListener(mCallback3);
            this.fourthButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // fourthButton gets no icon from the view model.
            this.firstButton.setIcon(viewModelFacebookIcon);
            this.secondButton.setIcon(viewModelShareIcon);
            this.thirdButton.setIcon(viewModelTwitterIcon);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNum, View callbackArg_0) {
        // Each case reads this.viewModel when the click happens and does nothing if it is null, so
        // clicks before setViewModel are dropped.
        switch(_internalCallbackNum) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AboutViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openWebsite();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AboutViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openFacebook();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AboutViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTwitter();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AboutViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.shareApp();
                }
                break;
            }
        }
    }

    public static AboutSocialButtonsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, or none, throws before a binding is
        // built.
        if (!"layout/view_about_social_buttons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutSocialButtonsBinding(bindingComponent, view);
    }
}
