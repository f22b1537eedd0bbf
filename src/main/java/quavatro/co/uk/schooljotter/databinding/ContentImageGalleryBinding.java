package quavatro.co.uk.schooljotter.databinding;

import android.a.d_2;
import android.a.s;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.general.ui.viewpagers.ZoomViewPager;
import quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel;

/**
 * This layout has no bound expressions. c() only clears the flags and never touches a view.
 */
public class ContentImageGalleryBinding extends s {
    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ZoomViewPager viewpagerImages;
    private ImageGalleryViewModel gallery;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The view pager is found by id into slot 1. Unlike the root in slot 0, it keeps its tag.
        sViewsWithIds.put(R.id.viewpager_images, 1);
    }

    public ContentImageGalleryBinding(d_2 bindingComponent, View view) {
        // The 0 here goes with a(int, Object, int) returning false for every id.
        super(bindingComponent, view, 0);
        Object[] bindings = a(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewpagerImages = (ZoomViewPager) bindings[1];
        a(view);
        k();
    }

    public void k() {
        synchronized (this) {
            // Bit 2 is the only flag this binding sets in k().
            this.mDirtyFlags = 2;
        }
        g();
    }

    @Override
    public boolean d() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public void setGallery(ImageGalleryViewModel Gallery) {
        this.gallery = Gallery;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ContentImageGalleryBinding bind(View view, d_2 bindingComponent) {
        // Throws for any view whose tag is not this layout's, null included.
        if ("layout/content_image_gallery_0".equals(view.getTag())) {
            return new ContentImageGalleryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
