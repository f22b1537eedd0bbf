/*
 * Binds the About screen. An AboutInfoViewModel supplies two text lines and an AboutViewModel,
 * which is passed down to the included social-buttons layout and held as the child binding
 * socialButtons. setViewModel sets bit 2, and invalidateAll() sets bit 4 and also invalidates the
 * child. executeBindings() writes the texts and hands the child its model, sets the header's
 * background alpha on a full rebind, and then runs the child's pending bindings.
 * hasPendingBindings() reports the child's pending work as well as its own.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutInfoViewModel;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutViewModel;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;

public class FragmentAboutBinding extends ViewDataBinding {
    /**
     * 9 is the number of bound entries, matching the size passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View includeRoot;
    public final LinearLayout backgroundLayout;
    public final TextView infoFirst;
    public final TextView infoSecond;
    public final ImageView logoImage;
    public final ScrollView contentScroll;
    public final AboutSocialButtonsBinding socialButtons;
    public final TextView socialTitleText;
    private AboutInfoViewModel viewModel;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The include under root index 0 is inflated from view_about_social_buttons, and its
        // binding object lands in bindings[4].
        sIncludes.setIncludes(0, new String[]{"view_about_social_buttons"}, new int[]{4}, new int[]{R.layout.view_about_social_buttons});
        // Indexes 5 to 8 are found by id, so those views keep their tags and are not bound.
        sViewsWithIds.put(R.id.imageview_about_logo, 5);
        sViewsWithIds.put(R.id.textview_social_buttons_title, 6);
        sViewsWithIds.put(R.id.scrollview_content, 7);
        sViewsWithIds.put(R.id.about_fragment_background, 8);
    }

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.includeRoot = (View) bindings[1];
        this.includeRoot.setTag(null);
        this.backgroundLayout = (LinearLayout) bindings[8];
        this.infoFirst = (TextView) bindings[2];
        this.infoFirst.setTag(null);
        this.infoSecond = (TextView) bindings[3];
        this.infoSecond.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[5];
        this.contentScroll = (ScrollView) bindings[7];
        this.socialButtons = (AboutSocialButtonsBinding) bindings[4];
        setContainedBinding(this.socialButtons);
        this.socialTitleText = (TextView) bindings[6];
        setRootTag(view);
        // This must come after socialButtons is assigned, because invalidateAll() calls socialButtons.invalidateAll().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The child is invalidated too, so a full rebind also redraws the social buttons.
        this.socialButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the child still has dirty flags.
        return this.socialButtons.hasPendingBindings();
    }

    public void setViewModel(AboutInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((AboutInfoViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSocialButtons((AboutSocialButtonsBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSocialButtons(AboutSocialButtonsBinding SocialButtons, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        AboutViewModel viewModelGetAboutViewModel = null;
        String viewModelVersionGet = null;
        String viewModelSecondParagraphGet = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AboutInfoViewModel viewModel = this.viewModel;
        // Mask 6 is the model bit plus the full-rebind bit. With a null model both texts become
        // null and the child is given a null model.
        if ((6 & dirtyFlags) != 0 && viewModel != null) {
            viewModelGetAboutViewModel = viewModel.getAboutViewModel();
            viewModelVersionGet = viewModel.getVersion();
            viewModelSecondParagraphGet = viewModel.getSecondParagraph();
        }
        // The alpha depends on no model value, so it is applied only on a full rebind; after
        // setViewModel alone the flags are 2, and 2 & 4 is 0.
        if ((4 & dirtyFlags) != 0) {
            ViewUtils.setBackgroundAlpha(this.includeRoot, R.integer.GalleryBackgroundAlpha);
        }
        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoFirst, viewModelSecondParagraphGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoSecond, viewModelVersionGet);
            // Setting the child's model only marks it dirty; executeBindingsOn below applies it in
            // this same pass.
            this.socialButtons.setViewModel(viewModelGetAboutViewModel);
        }
        // This runs on every pass whatever the flags are, so pending work in the child is always
        // flushed along with the parent.
        executeBindingsOn(this.socialButtons);
    }

    public static FragmentAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_about_0".equals(view.getTag())) {
            return new FragmentAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
