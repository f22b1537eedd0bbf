/*
 * Keeps the web browser activity's toolbar title and progress view in step with a
 * WebBrowserActivityViewModel. setBrowser(...), or a change in the model's title or
 * progress-visibility observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings() then takes and clears those bits, re-reads only the observables whose masks
 * match, re-registers listeners on them and pushes the values into the views. The bits are 0x1 for
 * a title change, 0x2 for a progress visibility change, 0x4 for a replaced view model and 0x8 for
 * full invalidation. Every read and write of the flags happens under the binding's own lock.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.views.JotterProgressView;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModel;

public class ActivityWebBrowserBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container's view id to slot 3 of the array mapBindings fills, while slots 0 to 2
     * are the tagged views cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_browser_container, 3);
    }

    public final FrameLayout fragmentBrowserContainer;
    private final CoordinatorLayout coordinatorLayout;
    public final JotterProgressView progressView;
    public final Toolbar toolbar;
    private WebBrowserActivityViewModel browser;
    /**
     * -1 sets every bit until the constructor's invalidateAll() replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityWebBrowserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 equals the number of local field ids (0 title, 1 progress visibility) handled in
        // onFieldChange(int, Object, int). Keep the two in step when adding an observed field.
        super(bindingComponent, root, 2);
        // Slots 0 to 2 are tagged views, so their tags are cleared below, while slot 3 was found
        // by id and its tag is left untouched.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fragmentBrowserContainer = (FrameLayout) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressView = (JotterProgressView) bindings[2];
        this.progressView.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds every view from whatever view model is set,
        // including none.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so pending bits are dropped. Nothing is lost because
            // 0x8 is in every mask executeBindings() tests.
            mDirtyFlags = 0x8L;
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
     * Null is accepted, and the next pass then unregisters both observables, clears the title and
     * sets visibility 0.
     */
    public void setBrowser(WebBrowserActivityViewModel browser) {
        this.browser = browser;
        synchronized (this) {
            // Only this bit is set. executeBindings() still re-reads both the title and the visibility, because
            // 0x4 is in both 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property id 8 changed, then schedules a pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and the cast fails for any other type. Other ids return
        // false, so the caller can tell this layout has no such variable.
        switch (variableId) {
            case BR.viewModel:
                setBrowser((WebBrowserActivityViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBrowserTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeBrowserProgressVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBrowserTitle(android.databinding.ObservableField<String> BrowserTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the value dirty. Returning true makes the base class schedule
            // a rebind, and any other id changes nothing; the progress handler below works the
            // same way.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBrowserProgressVisibility(android.databinding.ObservableInt BrowserProgressVisibility, int fieldId) {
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

    // Rebinds only the views whose observed values are marked dirty.
    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a change that arrives while the
        // views are being set marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressVisibility = 0;
        android.databinding.ObservableField<String> browserTitle = null;
        android.databinding.ObservableInt browserProgressVisibility = null;
        java.lang.String browserTitleGet = null;
        quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModel browser = this.browser;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // updateRegistration moves the listener to the current title observable, and
                // passing null when there is no view model drops the old registration.
                if (browser != null) {
                    browserTitle = browser.getTitle();
                }
                updateRegistration(0, browserTitle);

                if (browserTitle != null) {
                    browserTitleGet = browserTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (browser != null) {
                    browserProgressVisibility = browser.getProgressBarVisibility();
                }
                updateRegistration(1, browserProgressVisibility);

                if (browserProgressVisibility != null) {
                    progressVisibility = browserProgressVisibility.get();
                }
            }
        }
        // Example: the title observable fires, giving 0x1. 0x1 & 0xd is non-zero and 0x1 & 0xe is
        // zero, so only the toolbar title is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model progressVisibility stays 0, which is View.VISIBLE.
            this.progressView.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toolbar.setTitle(browserTitleGet);
        }
    }

    public static ActivityWebBrowserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag fails the equals test and throws, so only a view inflated
        // from this layout can be bound.
        if (!"layout/activity_web_browser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBrowserBinding(bindingComponent, view);
    }
}
