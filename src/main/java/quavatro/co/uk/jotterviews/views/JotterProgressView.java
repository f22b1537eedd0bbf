/*
 * Image view that starts its animated vector drawable at construction when the autoStart attribute
 * is true; the attribute defaults to false. Both shorter constructors pass through to the
 * three-argument one, so the attribute is read however the view is created.
 */
package quavatro.co.uk.jotterviews.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import quavatro.co.uk.jotterviews.JotterViewsResources;

public class JotterProgressView extends AppCompatImageView {

    private boolean autoStart;

    public JotterProgressView(Context context) {
        this(context, null);
    }

    public JotterProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JotterProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        startIfAuto();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, JotterViewsResources.styleable.JotterProgressView, 0, 0);
        try {
            // The finally block recycles the TypedArray even if reading the attribute throws.
            autoStart = a.getBoolean(JotterViewsResources.styleable.JotterProgressView_autoStart, false);
        } finally {
            a.recycle();
        }
    }

    private void startIfAuto() {
        if (autoStart) startAnimation();
    }

    private void startAnimation() {
        // Only the drawable present at construction, such as one set from the layout, is started.
        // A drawable set later, or one of another type, is not started here.
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimatedVectorDrawableCompat) ((AnimatedVectorDrawableCompat) drawable).start();
        // The platform AnimatedVectorDrawable exists only from API 21, so the version is checked
        // before the instanceof test.
        if (Build.VERSION.SDK_INT >= 21 && drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).start();
        }
    }

}
