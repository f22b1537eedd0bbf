/*
 * An ImageView that adds a custom solid drawable state when its solid flag is set, so a state-list
 * drawable can pick a different image for it. The flag comes from XML or from setStateSolid, which
 * rebuilds the drawable state.
 */
package quavatro.co.uk.jotterviews.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import quavatro.co.uk.jotterviews.JotterViewsResources;

public class CustomStateSelectorImageView
        extends ImageView {

    private static final int[] SOLID_STATE =
            new int[]{ JotterViewsResources.Attr.state_solid };

    private boolean solid;


    public CustomStateSelectorImageView(Context context) {
        this(context, null);
    }

    public CustomStateSelectorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CustomStateSelectorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, JotterViewsResources.Styleable.CustomStateSelectorImageView);

            solid = a.getBoolean(JotterViewsResources.Styleable.CustomStateSelectorImageView_state_solid, false);

            a.recycle();
        }
    }

    public void setStateSolid(boolean solid) {
        this.solid = solid;
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for extra slots so mergeDrawableStates has room to append the solid state.
        final int[] drawableState =
                super.onCreateDrawableState(extraSpace + 2);

        if (solid) mergeDrawableStates(drawableState, SOLID_STATE);

        return drawableState;
    }

    /**
     * Static form of setStateSolid that takes the view as its first argument.
     */
    public static void applyStateSolid(
            CustomStateSelectorImageView imageView, boolean solid) {
        imageView.setStateSolid(solid);
    }
}
