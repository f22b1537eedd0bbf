/*
 * Drives the browser's bottom bar from a BrowserToolbarViewModel: whether the back and forward
 * buttons are clickable, their image tints, and reload clicks. setBrowser(...) and the four
 * observables set dirty bits and request a rebind. executeBindings() clears the bits, re-reads the
 * observables their masks select, re-registers listeners and updates the buttons. The reload
 * listener is attached on full invalidation and looks up the current view model at click time, so
 * replacing the model needs no new listener.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel;

/**
 * Binds the browser bottom bar to a BrowserToolbarViewModel and forwards reload clicks to it
 * through _internalCallbackOnClick(int, View). Dirty bits: 0x1 can-go-forward, 0x2 back tint, 0x4 forward tint, 0x8
 * can-go-back, 0x10 view model replaced, 0x20 full invalidation.
 */
public class BrowserBottomBarBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView backButton;
    public final ImageView forwardButton;
    public final ImageView reloadButton;
    /**
     * Calls back into _internalCallbackOnClick(...) with callback id 1. It is assigned before the
     * constructor's invalidateAll(), so it is already non-null when the first pass attaches it.
     */
    private final View.OnClickListener mCallback5;
    private final RelativeLayout bottomBar;
    private BrowserToolbarViewModel browser;
    /**
     * -1 keeps every bit set until invalidateAll() replaces it with 0x20.
     */
    private long mDirtyFlags = -1;

    public BrowserBottomBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 equals the local field ids 0 to 3 handled in onFieldChange(int, Object, int), one per
        // observable.
        super(bindingComponent, root, 4);
        // All four slots are tagged views, with no ids or includes, so every tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.forwardButton = (ImageView) bindings[2];
        this.forwardButton.setTag(null);
        this.reloadButton = (ImageView) bindings[3];
        this.reloadButton.setTag(null);
        this.bottomBar = (RelativeLayout) bindings[0];
        this.bottomBar.setTag(null);
        setRootTag(root);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending bits, which is harmless because 0x20 is in every mask. It is
            // also the only bit that attaches the reload listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 is in each of the four value masks but not in 0x20, so a new model re-reads every value
     * yet leaves the reload listener as it is.
     */
    public void setBrowser(BrowserToolbarViewModel browser) {
        this.browser = browser;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        switch (variableId) {
            case BR.viewModel:
                setBrowser((BrowserToolbarViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 follow the updateRegistration(...) calls in executeBindings():
        // can-go-forward, back tint, forward tint, can-go-back.
        switch (localFieldId) {
            case 0:
                return onChangeBrowserCanGoForward((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBrowserBackTint((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeBrowserForwardTint((android.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeBrowserCanGoBack((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBrowserCanGoForward(android.databinding.ObservableBoolean BrowserCanGoForward, int fieldId) {
        // Like the three handlers below, this marks its bit only for field id 0, and returning
        // true makes the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBrowserBackTint(android.databinding.ObservableInt BrowserBackTint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBrowserForwardTint(android.databinding.ObservableInt BrowserForwardTint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBrowserCanGoBack(android.databinding.ObservableBoolean BrowserCanGoBack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    // Rebinds only the views whose observed values are marked dirty.
    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock lets a change that arrives mid-pass mark a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean browserCanGoForward = null;
        // With no view model both buttons are made unclickable and both tints are 0.
        boolean browserCanGoForwardGet = false;
        android.databinding.ObservableInt browserBackTint = null;
        int browserBackTintGet = 0;
        int browserForwardTintGet = 0;
        android.databinding.ObservableInt browserForwardTint = null;
        quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel browser = this.browser;
        boolean browserCanGoBack = false;
        android.databinding.ObservableBoolean browserCanGoBackObservable = null;

        // Example: the back tint changes, giving 0x2. Only 0x32 contains it, so the back button's
        // tint list is the sole update.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (browser != null) {
                    browserCanGoForward = browser.getCanGoForward();
                }
                updateRegistration(0, browserCanGoForward);

                if (browserCanGoForward != null) {
                    browserCanGoForwardGet = browserCanGoForward.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (browser != null) {
                    browserBackTint = browser.getBackTint();
                }
                updateRegistration(1, browserBackTint);

                if (browserBackTint != null) {
                    browserBackTintGet = browserBackTint.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (browser != null) {
                    browserForwardTint = browser.getForwardTint();
                }
                updateRegistration(2, browserForwardTint);

                if (browserForwardTint != null) {
                    browserForwardTintGet = browserForwardTint.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (browser != null) {
                    browserCanGoBackObservable = browser.getCanGoBack();
                }
                updateRegistration(3, browserCanGoBackObservable);

                if (browserCanGoBackObservable != null) {
                    browserCanGoBack = browserCanGoBackObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.backButton.setClickable(browserCanGoBack);
        }
        // Image tint lists need API 21.
        if ((dirtyFlags & 0x32L) != 0 && getBuildSdkInt() >= 21) {
            this.backButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(browserBackTintGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.forwardButton.setClickable(browserCanGoForwardGet);
        }
        // As with the back tint, below API 21 the forward button is left with its current tint,
        // while clickability above is set on every level.
        if ((dirtyFlags & 0x34L) != 0 && getBuildSdkInt() >= 21) {
            this.forwardButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(browserForwardTintGet));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This is set only on full invalidation and is not re-set when the view model changes.
            this.reloadButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View arg0) {
        // The field is read at click time, so clicks reach whichever model is set now. callbackId
        // is not checked because only callback 1 is created, and a click with no model does
        // nothing.
        quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel browser = this.browser;
        boolean browserJavaLangObjectNull = false;

        browserJavaLangObjectNull = (browser) != (null);
        if (browserJavaLangObjectNull) {
            browser.reload();
        }
    }

    public static BrowserBottomBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag throws, so only a view inflated from browser_bottom_bar can
        // be bound.
        if (!"layout/browser_bottom_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrowserBottomBarBinding(bindingComponent, view);
    }
}
