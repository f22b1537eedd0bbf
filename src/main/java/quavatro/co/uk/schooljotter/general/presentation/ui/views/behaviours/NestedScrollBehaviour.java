/*
 * App bar behaviour that adds momentum to positive-dy nested scrolls. While the bar consumes a
 * whole positive delta whose size differs by more than 4 from the previous one, it keeps a weak
 * reference to the bar and grows an offset by dy × 20. When the nested scroll stops, it flings the
 * bar with that offset as the y velocity and resets the state. Any negative dy clears the offset.
 * Each new nested scroll first passes a zero-velocity fling to the superclass.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.views.behaviours;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import java.lang.ref.WeakReference;

public class NestedScrollBehaviour extends AppBarLayout.Behavior {
    int pendingScrollOffset;
    int lastDy;
    WeakReference<AppBarLayout> trackedAppBar;

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
            View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        if (dy < 0) {
            pendingScrollOffset = 0;
        }

        if (dy > 0) {
            //if scrolling down and we have consumed the whole scrolling offset
            if (consumed[1] == dy) {
                //if the value is big enough change the speed
                if (4 < Math.abs(lastDy - dy)) {
                    trackedAppBar = new WeakReference<>(child);
                    pendingScrollOffset += dy * 20;
                }

            }
        }

        lastDy = dy;

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
            View directTargetChild, View target, int nestedScrollAxes) {
        onNestedFling(parent, child, target, 0.0F, 0.0F, false);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {
        // If the weak reference has been cleared, no fling happens, and the offset stays until a
        // negative dy resets it.
        if (pendingScrollOffset > 0 && trackedAppBar != null && trackedAppBar.get() != null) {
            onNestedFling(coordinatorLayout, trackedAppBar.get(), target, 0.0F, pendingScrollOffset, false);
            pendingScrollOffset = 0;
            lastDy = 0;
            trackedAppBar = null;
        }

        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

}
