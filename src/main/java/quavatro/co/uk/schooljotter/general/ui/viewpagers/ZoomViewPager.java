/*
 * A ViewPager whose swiping can be switched off at runtime. While paging is disabled, it neither
 * consumes nor intercepts touch events.
 */
package quavatro.co.uk.schooljotter.general.ui.viewpagers;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ZoomViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuiting skips the superclass entirely when paging is off.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // An IllegalArgumentException from the superclass is logged and treated as "not
            // intercepting", so the gesture passes on to children instead of crashing.
            return pagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
