/*
 * Binds the main app bar to two view models. A ProgressBarViewModel drives the progress view's
 * visibility, and an AppBarViewModel drives the toolbar's title, visibility and background color
 * and the coordinator layout's scale and horizontal translation. It also owns the binding for the
 * included content_main layout: it invalidates that binding, counts its pending work and runs its
 * bindings at the end of every pass. Each setter or observable change sets one bit in mDirtyFlags
 * and requests a rebind, and executeBindings() clears the bits and re-reads only the observables
 * whose masks they hit. Bits 0x1 to 0x80 are 1 << localFieldId for ids 0 to 7, 0x100 and 0x200
 * mark the two view models being replaced, and 0x400 is full invalidation.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.views.JotterProgressView;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;

public class AppBarMainBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized for the four binding slots. Only the root, slot 0, holds an include: content_main,
     * which mapBindings builds into slot 3 as a ContentMainBinding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"content_main"}, new int[]{3}, new int[]{R.layout.content_main});
        sViewsWithIds = null;
    }

    public final CoordinatorLayout coordinatorLayout;
    public final JotterProgressView progressView;
    public final Toolbar toolbar;
    public final ContentMainBinding contentMain;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll() replaces it with 0x400.
     */
    private long mDirtyFlags = -1;
    private ProgressBarViewModel progressBarViewModel;
    private AppBarViewModel appBarViewModel;

    public AppBarMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 equals the local field ids 0 to 7 handled in onFieldChange(int, Object, int), including id 2 for
        // the included binding.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentMain = (ContentMainBinding) bindings[3];
        // Makes this binding the container of contentMain, so rebind requests from the included
        // binding are forwarded here and its views are bound through executeBindingsOn(...) at the
        // end of each pass.
        setContainedBinding(this.contentMain);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressView = (JotterProgressView) bindings[2];
        this.progressView.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending bits. This does no harm because 0x400 is in every mask executeBindings()
            // tests.
            mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated together with this one, and hasPendingBindings() likewise reports
        // dirty whenever it is.
        this.contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Example: this sets 0x100, which hits 0x520 but not 0x6db, so the pass re-reads only progress
     * visibility and leaves the toolbar and layout alone. The setter then notifies property id 6.
     */
    public void setProgressBarViewModel(ProgressBarViewModel progressBarViewModel) {
        this.progressBarViewModel = progressBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * 0x200 hits 0x6db and each of its six sub-masks but not 0x520, so every app bar value is
     * re-read while the progress view is left as it is.
     */
    public void setAppBarViewModel(AppBarViewModel appBarViewModel) {
        this.appBarViewModel = appBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.progressViewModel and BR.viewModel are the only variables. An unknown id returns
        // false, and a value of the wrong type fails the cast.
        switch (variableId) {
            case BR.progressViewModel:
                setProgressBarViewModel((ProgressBarViewModel) variable);
                return true;
            case BR.viewModel:
                setAppBarViewModel((AppBarViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 3 to 7 match the updateRegistration(...) calls in executeBindings(), while
        // id 2 routes to the included binding.
        switch (localFieldId) {
            case 0:
                return onChangeAppBarTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeAppBarViewScaleX((android.databinding.ObservableFloat) object, fieldId);
            case 2:
                return onChangeContentMain((ContentMainBinding) object, fieldId);
            case 3:
                return onChangeAppBarViewScaleY((android.databinding.ObservableFloat) object, fieldId);
            case 4:
                return onChangeAppBarViewTranslationX((android.databinding.ObservableFloat) object, fieldId);
            case 5:
                return onChangeProgressBarVisibility((android.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeAppBarToolbarVisibility((android.databinding.ObservableInt) object, fieldId);
            case 7:
                return onChangeAppBarToolbarColor((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppBarTitle(android.databinding.ObservableField<String> AppBarTitle, int fieldId) {
        // Like every handler below, this reacts only to field id 0 by setting bit 1 <<
        // localFieldId. Any other field id returns false and schedules nothing.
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

    private boolean onChangeAppBarViewScaleX(android.databinding.ObservableFloat AppBarViewScaleX, int fieldId) {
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

    private boolean onChangeContentMain(ContentMainBinding ContentMain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 appears in none of the masks in executeBindings(), so a change reported by the
                    // included binding updates none of this binding's own views.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAppBarViewScaleY(android.databinding.ObservableFloat AppBarViewScaleY, int fieldId) {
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

    private boolean onChangeAppBarViewTranslationX(android.databinding.ObservableFloat AppBarViewTranslationX, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgressBarVisibility(android.databinding.ObservableInt ProgressBarVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAppBarToolbarVisibility(android.databinding.ObservableInt AppBarToolbarVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAppBarToolbarColor(android.databinding.ObservableInt AppBarToolbarColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    // Rebinds only the views whose observed values are marked dirty.
    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits in one locked step means changes made during the pass start
        // a new pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when a view model or observable is missing: visibility 0, color
        // 0, and scale and translation 0. So with no AppBarViewModel the layout is scaled to
        // nothing and the toolbar background gets color 0.
        int progressBarVisibility = 0;
        java.lang.String appBarTitleGet = null;
        android.databinding.ObservableInt progressBarVisibilityObservable = null;
        android.databinding.ObservableField<String> appBarTitle = null;
        android.databinding.ObservableFloat appBarViewScaleXObservable = null;
        android.databinding.ObservableFloat appBarViewScaleYObservable = null;
        ProgressBarViewModel progressBarViewModel = this.progressBarViewModel;
        float appBarViewScaleXGet = 0;
        int appBarToolbarColor = 0;
        int appBarToolbarVisibility = 0;
        quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModel appBarViewModel = this.appBarViewModel;
        float appBarViewScaleYGet = 0;
        android.databinding.ObservableFloat appBarViewTranslationXObservable = null;
        android.databinding.ObservableInt appBarToolbarColorObservable = null;
        float appBarViewTranslationXGet = 0;
        android.databinding.ObservableInt appBarToolbarVisibilityObservable = null;

        // 0x520 is 0x400 | 0x100 | 0x20: full invalidation, a new progress view model, or a
        // progress visibility change.
        if ((dirtyFlags & 0x520L) != 0) {
            if (progressBarViewModel != null) {
                progressBarVisibilityObservable = progressBarViewModel.getProgressBarVisibility();
            }
            updateRegistration(5, progressBarVisibilityObservable);

            if (progressBarVisibilityObservable != null) {
                progressBarVisibility = progressBarVisibilityObservable.get();
            }
        }
        // 0x6db joins 0x400, 0x200 and the bits for local ids 0, 1, 3, 4, 6 and 7. It excludes
        // 0x4, 0x20 and 0x100, so changes to progress or to the included binding skip this block.
        if ((dirtyFlags & 0x6dbL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // Each sub-block reloads one observable from the current view model and moves its
                // listener there, so after a view model swap the old model's observables no longer
                // trigger rebinds.
                if (appBarViewModel != null) {
                    appBarTitle = appBarViewModel.getTitle();
                }
                updateRegistration(0, appBarTitle);

                if (appBarTitle != null) {
                    appBarTitleGet = appBarTitle.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (appBarViewModel != null) {
                    appBarViewScaleXObservable = appBarViewModel.getViewScaleX();
                }
                updateRegistration(1, appBarViewScaleXObservable);

                if (appBarViewScaleXObservable != null) {
                    appBarViewScaleXGet = appBarViewScaleXObservable.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (appBarViewModel != null) {
                    appBarViewScaleYObservable = appBarViewModel.getViewScaleY();
                }
                updateRegistration(3, appBarViewScaleYObservable);

                if (appBarViewScaleYObservable != null) {
                    appBarViewScaleYGet = appBarViewScaleYObservable.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (appBarViewModel != null) {
                    appBarViewTranslationXObservable = appBarViewModel.getViewTranslationX();
                }
                updateRegistration(4, appBarViewTranslationXObservable);

                if (appBarViewTranslationXObservable != null) {
                    appBarViewTranslationXGet = appBarViewTranslationXObservable.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (appBarViewModel != null) {
                    appBarToolbarVisibilityObservable = appBarViewModel.getToolbarVisibility();
                }
                updateRegistration(6, appBarToolbarVisibilityObservable);

                if (appBarToolbarVisibilityObservable != null) {
                    appBarToolbarVisibility = appBarToolbarVisibilityObservable.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (appBarViewModel != null) {
                    appBarToolbarColorObservable = appBarViewModel.getToolbarColor();
                }
                updateRegistration(7, appBarToolbarColorObservable);

                if (appBarToolbarColorObservable != null) {
                    appBarToolbarColor = appBarToolbarColorObservable.get();
                }
            }
        }
        // Scale and translation setters need API 11.
        if ((dirtyFlags & 0x602L) != 0 && getBuildSdkInt() >= 11) {
            this.coordinatorLayout.setScaleX(appBarViewScaleXGet);
        }
        if ((dirtyFlags & 0x608L) != 0 && getBuildSdkInt() >= 11) {
            this.coordinatorLayout.setScaleY(appBarViewScaleYGet);
        }
        if ((dirtyFlags & 0x610L) != 0 && getBuildSdkInt() >= 11) {
            this.coordinatorLayout.setTranslationX(appBarViewTranslationXGet);
        }
        // This runs on every matching pass even without a view model, writing visibility 0.
        if ((dirtyFlags & 0x520L) != 0) {
            this.progressView.setVisibility(progressBarVisibility);
        }
        // convertColorToDrawable wraps the int in a color drawable, so a color of 0 gives a fully
        // transparent toolbar background.
        if ((dirtyFlags & 0x680L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, android.databinding.adapters.Converters.convertColorToDrawable(appBarToolbarColor));
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.toolbar.setTitle(appBarTitleGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.toolbar.setVisibility(appBarToolbarVisibility);
        }
        // Runs after this binding's own views so the included layout's pending work completes in
        // the same pass, which is why hasPendingBindings() also consults it.
        executeBindingsOn(this.contentMain);
    }

    public static AppBarMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag throws, so only a view inflated from app_bar_main can be
        // bound.
        if (!"layout/app_bar_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppBarMainBinding(bindingComponent, view);
    }
}
