/*
 * Fills a news row's views from one NewsItemViewModel and keeps them in step with it. setNewsItem,
 * or setVariable with BR.viewModel, stores the model, registers it as observed object 0 and ORs
 * bit 0x1 into mDirtyFlags. A change notification from the model reaches onFieldChange, which sets
 * the same bit. The data-binding base class later calls executeBindings, which takes and clears
 * the flags under the object lock, reads each getter once and writes text, visibility and the
 * thumbnail to the views. bind() accepts only a view whose tag names this layout.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsItemViewModel;

/**
 * Binds one NewsItemViewModel to a news row. Bit 0x1 means the item changed and bit 0x2 means a
 * full redraw; executeBindings() handles both through the mask 0x3.
 */
public class NewsListItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts, and every bound view is found by its
     * binding tag rather than by an id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final quavatro.co.uk.jotterviews.RoundableImageView imageView;
    public final TextView dateView;
    private NewsItemViewModel mNewsItem;
    /**
     * Starts with every bit set. The constructor ends by calling invalidateAll(), which replaces
     * this with the full-redraw bit.
     */
    private long mDirtyFlags = -1L;

    public NewsListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-object slot, which setNewsItem uses as local
        // field id 0.
        super(bindingComponent, root, 1);
        // mapBindings returns five views indexed by the numbers in their layout tags, and index 0
        // is the row's root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (ConstraintLayout) bindings[0];
        // Each tag is cleared once its view is found. setRootTag below then links the root view
        // back to this binding.
        this.root.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.imageView = (quavatro.co.uk.jotterviews.RoundableImageView) bindings[1];
        this.imageView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because a full redraw covers any bits already pending.
     * requestRebind then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
     * The local field id 0 passed here must match case 0 in the onFieldChange(int, Object, int) switch below.
     */
    public void setNewsItem(NewsItemViewModel NewsItem) {
        // Registering before storing moves the change listener from any previous model to the new
        // one.
        updateRegistration(0, NewsItem);
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // The view writes are deferred to executeBindings, so several setter calls in a row can
        // share one binding pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // fails the cast with a ClassCastException.
        switch (variableId) {
            case BR.viewModel:
                setNewsItem((NewsItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewsItem((NewsItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewsItem(NewsItemViewModel NewsItem, int fieldId) {
        // Only field id 0, which stands for all properties, marks the row dirty. A notification
        // for a single property returns false and triggers no rebind.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while the
        // views are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsItemDateText = null;
        java.lang.String newsItemDescription = null;
        java.lang.String newsItemThumbnailUrl = null;
        int newsItemImageVisibility = 0;
        java.lang.String newsItemTitle = null;
        quavatro.co.uk.schooljotter.news.viewmodels.NewsItemViewModel newsItem = mNewsItem;

        // Either bit triggers the same full re-read. With a null model the locals keep null and 0,
        // so the views receive null text and the image view gets visibility 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (newsItem != null) {
                    // read newsItem.dateText
                    newsItemDateText = newsItem.getDateText();
                    // read newsItem.description
                    newsItemDescription = newsItem.getDescription();
                    // read newsItem.thumbnailUrl
                    newsItemThumbnailUrl = newsItem.getThumbnailUrl();
                    // read newsItem.imageVisibility
                    newsItemImageVisibility = newsItem.getImageVisibility();
                    // read newsItem.title
                    newsItemTitle = newsItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsItemDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, newsItemDescription);
            this.imageView.setVisibility(newsItemImageVisibility);
            // No callback is passed, so this binding never learns whether the image load finished
            // or failed.
            quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.loadImage(this.imageView, newsItemThumbnailUrl, (quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.ImageLoadCallback) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, newsItemTitle);
        }
    }
    public static NewsListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Putting the constant first means a view with no tag also fails the check and throws this
        // RuntimeException rather than a NullPointerException.
        if (!"layout/news_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsListItemBinding(bindingComponent, view);
    }

}
