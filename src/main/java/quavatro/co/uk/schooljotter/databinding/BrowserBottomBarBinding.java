package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel;

/**
 * Binds the browser bottom bar to a BrowserToolbarViewModel and forwards reload clicks to it
 * through a(int, View). Dirty bits: 0x1 can-go-forward, 0x2 back tint, 0x4 forward tint, 0x8
 * can-go-back, 0x10 view model replaced, 0x20 full invalidation.
 */
public class BrowserBottomBarBinding extends android.a.s implements android.a.b.a.a_2.a_3 {

    private static final android.a.s.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView backButton;
    public final ImageView forwardButton;
    public final ImageView reloadButton;
    private final View.OnClickListener mCallback5;
    private final RelativeLayout bottomBar;
    private BrowserToolbarViewModel browser;
    private long mDirtyFlags = -1;

    public BrowserBottomBarBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.forwardButton = (ImageView) bindings[2];
        this.forwardButton.setTag(null);
        this.reloadButton = (ImageView) bindings[3];
        this.reloadButton.setTag(null);
        this.bottomBar = (RelativeLayout) bindings[0];
        this.bottomBar.setTag(null);
        a(root);
        // Assigned before invalidateAll() marks 0x20, so the field is already set when the pass
        // that handles 0x20 installs it on the reload button.
        mCallback5 = new android.a.b.a.a_2(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending bits. 0x20 is in every mask, so everything rebinds anyway.
            mDirtyFlags = 0x20L;
        }
        g();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setBrowser(BrowserToolbarViewModel browser) {
        this.browser = browser;
        synchronized (this) {
            // 0x10 is in every field mask but is not 0x20, so replacing the view model never
            // reinstalls the reload listener. The listener reads this.browser at click time
            // instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBrowserCanGoForward((android.a.k) object, fieldId);
            case 1:
                return onChangeBrowserBackTint((android.a.n) object, fieldId);
            case 2:
                return onChangeBrowserForwardTint((android.a.n) object, fieldId);
            case 3:
                return onChangeBrowserCanGoBack((android.a.k) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBrowserCanGoForward(android.a.k BrowserCanGoForward, int fieldId) {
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

    private boolean onChangeBrowserBackTint(android.a.n BrowserBackTint, int fieldId) {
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

    private boolean onChangeBrowserForwardTint(android.a.n BrowserForwardTint, int fieldId) {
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

    private boolean onChangeBrowserCanGoBack(android.a.k BrowserCanGoBack, int fieldId) {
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
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.a.k browserCanGoForward = null;
        boolean browserCanGoForwardGet = false;
        android.a.n browserBackTint = null;
        int browserBackTintGet = 0;
        int browserForwardTintGet = 0;
        android.a.n browserForwardTint = null;
        quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel browser = this.browser;
        // These defaults apply when the view model or an observable is null. Both buttons become
        // unclickable and both tints are built from 0.
        boolean browserCanGoBack = false;
        android.a.k browserCanGoBackObservable = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = 0x20 | 0x10 | 0x1. The other three masks swap the last bit for 0x2, 0x4 or
            // 0x8.
            if ((dirtyFlags & 0x31L) != 0) {
                if (browser != null) {
                    browserCanGoForward = browser.getCanGoForward();
                }
                a(0, browserCanGoForward);

                if (browserCanGoForward != null) {
                    browserCanGoForwardGet = browserCanGoForward.a();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (browser != null) {
                    browserBackTint = browser.getBackTint();
                }
                a(1, browserBackTint);

                if (browserBackTint != null) {
                    browserBackTintGet = browserBackTint.a();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (browser != null) {
                    browserForwardTint = browser.getForwardTint();
                }
                a(2, browserForwardTint);

                if (browserForwardTint != null) {
                    browserForwardTintGet = browserForwardTint.a();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (browser != null) {
                    browserCanGoBackObservable = browser.getCanGoBack();
                }
                a(3, browserCanGoBackObservable);

                if (browserCanGoBackObservable != null) {
                    browserCanGoBack = browserCanGoBackObservable.a();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Only clickability follows canGoBack. The button stays visible and keeps its tint.
            this.backButton.setClickable(browserCanGoBack);
        }
        // Image tint lists need API 21.
        if ((dirtyFlags & 0x32L) != 0 && a() >= 21) {
            this.backButton.setImageTintList(android.a.a.a_2.b(browserBackTintGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.forwardButton.setClickable(browserCanGoForwardGet);
        }
        if ((dirtyFlags & 0x34L) != 0 && a() >= 21) {
            this.forwardButton.setImageTintList(android.a.a.a_2.b(browserForwardTintGet));
        }
        // Only a full invalidation installs the listener, and the constructor always causes one.
        if ((dirtyFlags & 0x20L) != 0) {
            this.reloadButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void a(int callbackId, View arg0) {
        // callbackId is not checked, because 1 is the only id created in this class. The view
        // model is read at click time, so a click after it is replaced reaches the new one, and a
        // click while it is null does nothing.
        quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel browser = this.browser;
        boolean browserJavaLangObjectNull = false;

        browserJavaLangObjectNull = (browser) != (null);
        if (browserJavaLangObjectNull) {
            browser.reload();
        }
    }

    public static BrowserBottomBarBinding bind(View view, android.a.d_2 bindingComponent) {
        // A null tag also fails, since equals(null) is false.
        if (!"layout/browser_bottom_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrowserBottomBarBinding(bindingComponent, view);
    }
}
