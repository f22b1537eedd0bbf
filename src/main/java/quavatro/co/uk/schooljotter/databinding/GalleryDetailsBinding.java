/*
 * Binds a gallery-details screen to two view models: a progress model whose observable visibility
 * int drives the progress view, and a details model whose observable title string drives the
 * toolbar title. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and re-reads only the
 * values whose bits are set. Each pass re-registers the two observables in slots 0 and 1, so a
 * replaced model's fields stop triggering updates. bind checks the root's layout tag before
 * building.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.layouts.CustomStateSelectorImageView;
import quavatro.co.uk.jotterviews.views.JotterProgressView;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;

public class GalleryDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its index in the array that mapBindings fills. Indices 3 to 5 are found
     * by id here, while 0 to 2 are found by binding tag.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_wrapper, 3);
        viewsWithIds.put(R.id.gallery_activity_customState_iv, 4);
        viewsWithIds.put(R.id.gallery_details_container, 5);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    // variables
    private ProgressBarViewModel progressViewModel;
    private quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel galleryDetailsViewModel;
    public final CustomStateSelectorImageView galleryImage;
    public final FrameLayout galleryDetailsContainer;
    public final JotterProgressView progressView;
    public final Toolbar toolbar;
    public final FrameLayout toolbarWrapper;
    /**
     * Bits: 0x1 title changed, 0x2 progress visibility changed, 0x4 progress model set, 0x8
     * details model set, 0x10 full rebind. The -1 keeps every bit set until invalidateAll narrows it
     * to 0x10.
     */
    private long dirtyFlags = -1;

    public GalleryDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Six entries, indices 0 to 5. Views found by binding tag have that tag cleared below,
        // while views found by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.galleryImage = (CustomStateSelectorImageView) bindings[4];
        this.galleryDetailsContainer = (FrameLayout) bindings[5];
        this.progressView = (JotterProgressView) bindings[2];
        this.progressView.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.toolbarWrapper = (FrameLayout) bindings[3];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x10 alone passes both masks in executeBindings, so every
            // bound view is refreshed on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to consume it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setProgressViewModel(ProgressBarViewModel progressViewModel) {
        this.progressViewModel = progressViewModel;
        synchronized(this) {
            // This only marks and schedules. The new model's visibility observable is not read or
            // registered until executeBindings runs.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setGalleryDetailsViewModel(quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel galleryDetailsViewModel) {
        this.galleryDetailsViewModel = galleryDetailsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.progressViewModel:
                setProgressViewModel((ProgressBarViewModel) variable);
                return true;
            case BR.viewModel:
                setGalleryDetailsViewModel((quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the details model's title and slot 1 the progress visibility. The
                // casts hold because updateRegistration places exactly those objects in those
                // slots.
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeProgressVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable's whole value changed. Any other id is ignored and
            // returns false, so no rebind is requested.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressVisibility(android.databinding.ObservableInt ProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives while views
        // are being set therefore leaves its bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressViewModelProgressBarVisibilityInt0 = 0;
        java.lang.String galleryDetailsViewModelTitle0 = null;
        android.databinding.ObservableInt progressViewModelProgressBarVisibility = null;
        ProgressBarViewModel progressViewModel = this.progressViewModel;
        android.databinding.ObservableField<String> galleryDetailsViewModelTitle = null;
        quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel galleryDetailsViewModel = this.galleryDetailsViewModel;

        // 0x16 covers full rebind, progress model set and visibility changed. For example, a
        // visibility change gives 0x2 & 0x16 = 0x2, so this block runs, while a title change gives
        // 0x1 & 0x16 = 0 and skips it.
        if (((dirtyFlags & 0x16L) != 0)) {


            if (progressViewModel != null) {
                // read progressViewModel.progressBarVisibility
                progressViewModelProgressBarVisibility = progressViewModel.getProgressBarVisibility();
            }
            // This runs even when the observable is null, which drops the listener from an earlier
            // model's observable.
            updateRegistration(1, progressViewModelProgressBarVisibility);


            // With no progress model or no observable the int stays 0, which is View.VISIBLE, so
            // the progress view is shown.
            if (progressViewModelProgressBarVisibility != null) {
                // read progressViewModel.progressBarVisibility.get()
                progressViewModelProgressBarVisibilityInt0 = progressViewModelProgressBarVisibility.get();
            }
        }
        // 0x19 covers full rebind, details model set and title changed. For example, a title
        // change gives 0x1 & 0x19 = 0x1.
        if (((dirtyFlags & 0x19L) != 0)) {

            if (galleryDetailsViewModel != null) {
                // read galleryDetailsViewModel.title
                galleryDetailsViewModelTitle = galleryDetailsViewModel.getTitle();
            }
            updateRegistration(0, galleryDetailsViewModelTitle);


            // With no model or no title observable, the toolbar title is set to null.
            if (galleryDetailsViewModelTitle != null) {
                // read galleryDetailsViewModel.title.get()
                galleryDetailsViewModelTitle0 = galleryDetailsViewModelTitle.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

                this.progressView.setVisibility(progressViewModelProgressBarVisibilityInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.toolbar.setTitle(galleryDetailsViewModelTitle0);
        }
    }
    public static GalleryDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Anything else, including a null tag,
        // throws with the tag in the message.
        if (!"layout/activity_gallery_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryDetailsBinding(bindingComponent, view);
    }
}
