/*
 * A frame that inflates a gallery-item layout into itself through data binding and exposes the
 * image view inside it.
 */
package quavatro.co.uk.jotterviews.layouts;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import quavatro.co.uk.jotterviews.RoundableImageView;
import quavatro.co.uk.jotterviews.JotterViewsResources;
import quavatro.co.uk.jotterviews.databinding.JotterGalleryItemBinding;

public class JotterGalleryItemView extends FrameLayout {

    private JotterGalleryItemBinding binding;
    public JotterGalleryItemView(Context context) {
        this(context, null, 0);
    }

    public JotterGalleryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JotterGalleryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyAttributes(context, attrs);
        inflateBinding(context);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
    }

    private void inflateBinding(Context context) {

        // Inflated with attachToParent true, so the item's views become children of this frame.
        binding =
                DataBindingUtil
                        .inflate(
                                (android.view.LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                                JotterViewsResources.Layout.jotter_gallery_item,
                                this,
                                true
                        );
    }

    /**
     * Returns the binding's image child. The binding is inflated in the constructor.
     */
    public RoundableImageView getImageInBorderImageView(){
        return binding.image;
    }

}
