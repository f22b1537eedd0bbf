/*
 * Static helpers for views: adjusting background alpha, tint and height, driving a navigation
 * drawer and NavigationView, loading web pages, and loading images with Glide. The main path is
 * loadImage. For an empty URL it shows a static placeholder. Otherwise it starts a network load
 * that shows an animated progress placeholder, clears the background colour once the image
 * arrives, fades the image in and reports completion through ImageLoadCallback. loadGalleryImage
 * reuses loadImage without a callback.
 */
package quavatro.co.uk.schooljotter.general.utility.views;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jotterviews.layouts.JotterGalleryItemView;
import quavatro.co.uk.schooljotter.general.presentation.ui.animation.FadeInAnimator;
import quavatro.co.uk.utils.ColorHelper;

public class ViewUtils {

    public static void setBackgroundAlpha(View view, int alphaResource) {
        // The cast needs a ColorDrawable background; mutate keeps the alpha change from reaching
        // other views that share the same drawable state.
        ColorDrawable drawable = (ColorDrawable) view.getBackground().mutate();
        // alphaResource is an integer resource id, not the alpha itself; the value it holds is
        // what ColorHelper.withAlpha applies to the current colour.
        int opacity = view.getContext().getResources().getInteger(alphaResource);
        drawable.setColor(ColorHelper.withAlpha(drawable.getColor(), opacity));
        view.setBackground(drawable);
    }

    public static void setCheckedItem(NavigationView v, int checkedItem) {
        v.setCheckedItem(checkedItem);
    }

    public static void loadDrawable(ImageView imageView, int id) {
        // Wrapping the id in Integer makes Glide treat it as a resource id rather than a URL
        // string.
        Glide.with(imageView.getContext()).load(Integer.valueOf(id)).into(imageView);
    }

    public static void setTint(ImageView i, int id) {
        i.setColorFilter(id, PorterDuff.Mode.SRC_IN);
    }

    public static void setHeight(View view, int height) {
        // Only changes the existing layout params and requests no layout; a view whose
        // getLayoutParams returns null throws here.
        view.getLayoutParams().height = height;
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void setDrawerOpen(DrawerLayout v, boolean isOpen) {
        if (isOpen) {
            v.openDrawer(Gravity.START);
        } else {
            v.closeDrawer(Gravity.START);
        }
    }

    public static void setScrollEnabled(NavigationView v, boolean isEnabled) {
        // Takes the NavigationView's first child to be its menu list; the null check covers a view
        // that has no children yet.
        NavigationMenuView nm = (NavigationMenuView) v.getChildAt(0);
        if (nm != null) {
            nm.setVerticalScrollBarEnabled(isEnabled);
        }
    }

    public static void loadImage(final ImageView imageView, String url, final ImageLoadCallback callback) {
        // TextUtils.isEmpty treats null and "" alike, so both get the static placeholder, and the
        // callback is never invoked on this path.
        if (TextUtils.isEmpty(url)) {
            imageView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(imageView.getContext(), R.color.image_placeholder_background));
            Glide.with(imageView.getContext()).load(Integer.valueOf(R.drawable.placeholder)).into(imageView);
        } else {
            AnimatedVectorDrawableCompat progressDrawable = AnimatedVectorDrawableCompat.create(imageView.getContext(), R.drawable.animated_progress_vector_drawable);
            imageView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(imageView.getContext(), R.color.image_placeholder_background));
            RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false leaves the failure to Glide, which then shows the error
                    // drawable set on the request.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // For a memory-cache hit the callback fires here; other loads are left to the
                    // FadeInAnimator, which also holds the callback.
                    if (isFromMemoryCache) {
                        if (callback != null) {
                            callback.onLoaded(true);
                        }
                    }

                    // Clears the placeholder background colour so it does not show around the
                    // loaded image.
                    imageView.setBackground(null);
                    // Returning false lets Glide still set the resource on the view and run the
                    // animation.
                    return false;
                }
            };

            int duration = imageView.getResources().getInteger(R.integer.defaultImageAnimationDuration);
            // The request caches both the downloaded source and the transformed result on disk,
            // shows the progress drawable while loading and shows the static placeholder on error.
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(progressDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.placeholder)
                    .listener(requestListener)
                    .animate(new FadeInAnimator(callback, duration))
                    .into(imageView);

            // AnimatedVectorDrawableCompat.create can return null, hence the guard before starting
            // the progress animation.
            if (progressDrawable != null) {
                progressDrawable.start();
            }
        }
    }

    public static void loadGalleryImage(JotterGalleryItemView view, String url) {

        // Loads into the gallery item's inner image view with no completion callback.
        loadImage(view.getImageInBorderImageView(), url, null);
    }

    /**
     * Receives true from the memory-cache path in loadImage; calls for other loads come from
     * FadeInAnimator.
     */
    public interface ImageLoadCallback {
        void onLoaded(boolean isSuccess);
    }
}
