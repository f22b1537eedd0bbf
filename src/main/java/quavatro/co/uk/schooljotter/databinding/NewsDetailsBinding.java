/*
 * Binds a news-details screen to one news view model. Its values are read through plain getters
 * and pushed into a collapsing toolbar, several text views, a header image and a link view.
 * Because nothing is observed, the views change only when setViewModel or invalidateAll sets a bit
 * and the next executeBindings reapplies everything at once. Three click listeners are created in
 * the constructor and attached on a full rebind. They are routed by source id to the model's
 * gallery or link action, reading the current model on each click.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.RoundableImageView;

public class NewsDetailsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Indices 10 to 12 are found by id and are only exposed. Indices 0 to 9 are found by
        // binding tag.
        viewsWithIds.put(R.id.app_bar, 10);
        viewsWithIds.put(R.id.heaNder_image_wrapper, 11);
        viewsWithIds.put(R.id.news_activity_main_layout_wrapper, 12);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.support.constraint.ConstraintLayout headerImageWrapper;
    public final android.widget.TextView headlineTextView;
    public final android.widget.TextView summaryTextView;
    public final android.widget.TextView authorTextView;
    public final RoundableImageView headerImage;
    public final android.widget.LinearLayout contentWrapper;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView captionTextView;
    public final android.widget.TextView linkTextView;
    // variables
    private quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModel viewModel;
    /**
     * Source ids 1, 2 and 3 are matched in _internalCallbackOnClick. executeBindings attaches id 1
     * to the header image, id 2 to the scroll view and id 3 to the link view.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    public final android.support.v7.widget.Toolbar toolbar;
    private long dirtyFlags = -1;

    public NewsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots. Nothing here is watched, so onFieldChange always returns false
        // and the views change only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        // Thirteen entries, indices 0 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[10];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.headerImageWrapper = (android.support.constraint.ConstraintLayout) bindings[11];
        this.headlineTextView = (android.widget.TextView) bindings[8];
        this.headlineTextView.setTag(null);
        this.summaryTextView = (android.widget.TextView) bindings[5];
        this.summaryTextView.setTag(null);
        this.authorTextView = (android.widget.TextView) bindings[7];
        this.authorTextView.setTag(null);
        this.headerImage = (RoundableImageView) bindings[2];
        this.headerImage.setTag(null);
        this.contentWrapper = (android.widget.LinearLayout) bindings[12];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.captionTextView = (android.widget.TextView) bindings[6];
        this.captionTextView.setTag(null);
        this.linkTextView = (android.widget.TextView) bindings[9];
        this.linkTextView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 model set, 0x2 full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setViewModel(quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting a model alone leaves the listeners as they are, since each click reads the
            // current model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModel) variable);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.ImageLoadCallback viewModelGetImageLoadCallback = null;
        int viewModelToolbarColor0 = 0;
        java.lang.String viewModelDescription0 = null;
        java.lang.String viewModelTitle0 = null;
        java.lang.String viewModelDateText0 = null;
        int viewModelLinkVisibility0 = 0;
        java.lang.String viewModelContent0 = null;
        java.lang.String viewModelCategory0 = null;
        int viewModelImageVisibility0 = 0;
        java.lang.String viewModelLink0 = null;
        java.lang.String viewModelThumbnailUrl0 = null;
        quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModel viewModel = this.viewModel;

        // 0x3 matches either bit, so every pass with pending work re-reads all values. There is no
        // finer split because nothing is observed.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no model the strings stay null, the ints stay 0 and the image callback
                // stays null.
                if (viewModel != null) {
                    // read viewModel.getImageLoadCallback()
                    viewModelGetImageLoadCallback = viewModel.getImageLoadCallback();
                    // read viewModel.getToolbarColor()
                    viewModelToolbarColor0 = viewModel.getToolbarColor();
                    // read viewModel.getDescription()
                    viewModelDescription0 = viewModel.getDescription();
                    // read viewModel.getTitle()
                    viewModelTitle0 = viewModel.getTitle();
                    // read viewModel.getDateText()
                    viewModelDateText0 = viewModel.getDateText();
                    // read viewModel.getLinkVisibility()
                    viewModelLinkVisibility0 = viewModel.getLinkVisibility();
                    // read viewModel.getContent()
                    viewModelContent0 = viewModel.getContent();
                    // read viewModel.getCategory()
                    viewModelCategory0 = viewModel.getCategory();
                    // read viewModel.getImageVisibility()
                    viewModelImageVisibility0 = viewModel.getImageVisibility();
                    // read viewModel.getLink()
                    viewModelLink0 = viewModel.getLink();
                    // read viewModel.getThumbnailUrl()
                    viewModelThumbnailUrl0 = viewModel.getThumbnailUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // The int colour is wrapped in a colour drawable before being used as the scrim.
                // With no model the colour is 0.
                this.collapsingToolbar.setContentScrim(android.databinding.adapters.Converters.convertColorToDrawable(viewModelToolbarColor0));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.headlineTextView, viewModelContent0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTextView, viewModelDateText0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.authorTextView, viewModelDescription0);
                // Visibility is set before the image load starts. A value of 0 leaves the image
                // visible.
                this.headerImage.setVisibility(viewModelImageVisibility0);
                // Loads from the thumbnail address with the model's callback. Both are null when
                // no model is set.
                quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.loadImage(this.headerImage, viewModelThumbnailUrl0, viewModelGetImageLoadCallback);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.captionTextView, viewModelTitle0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.linkTextView, viewModelLink0);
                this.linkTextView.setVisibility(viewModelLinkVisibility0);
                this.toolbar.setTitle(viewModelCategory0);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Only a full rebind attaches the three listeners, and nothing here removes them.
                // With no model, the clicks do nothing.
                this.headerImage.setOnClickListener(mCallback1);
                this.scrollView.setOnClickListener(mCallback2);
                this.linkTextView.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModel viewModel = this.viewModel;
        // viewModel.openGallery()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.openLink()
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.openGallery()
        boolean viewModelJavaLangObjectNull2 = false;

        // Ids 1 and 2 both call openGallery and id 3 calls openLink. Any other id does nothing.
        switch(sourceId) {
            case 2: {



                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel.openGallery();
                }
                break;
            }
            case 3: {



                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel.openLink();
                }
                break;
            }
            case 1: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openGallery();
                }
                break;
            }
        }
    }
    public static NewsDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Anything else, including a null tag,
        // throws with the tag in the message.
        if (!"layout/activity_news_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsDetailsBinding(bindingComponent, view);
    }
}
