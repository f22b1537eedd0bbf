/*
 * Animates the corner radii of a RoundableImageView between two scenes. Both capture callbacks
 * store the view's radius array under one key, or an override kept in a Bundle tag. createAnimator
 * compares the two arrays and returns a 0-to-1 ValueAnimator. On each frame that animator writes
 * interpolated radii into the end view, touching only the corners that differ.
 */
package quavatro.co.uk.utils.animations;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import quavatro.co.uk.jotterviews.RoundableImageView;
import quavatro.co.uk.jotterviews.R;

@TargetApi(21)
public class RoundingCornersTransition extends Transition {

    public RoundingCornersTransition() {

    }

    /**
     * Used when the transition is inflated from XML.
     */
    public RoundingCornersTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    /**
     * Views that are not a RoundableImageView record nothing, so createAnimator later returns null
     * for them.
     */
    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof RoundableImageView) {
            RoundableImageView myView = (RoundableImageView) transitionValues.view;

            float[] corner_radius_array = null;
            // A Bundle stored in the extra-properties tag that carries the key takes priority over
            // the view's own radii.
            Bundle extraProperties = (Bundle) transitionValues.view.getTag(R.id.tag_transition_extra_properties);
            if (extraProperties != null && extraProperties.containsKey("quavatro.co.uk.utlis.RoundingCornerTransition:CornerRadius")) {
                corner_radius_array = extraProperties.getFloatArray("quavatro.co.uk.utlis.RoundingCornerTransition:CornerRadius");
            } else {
                corner_radius_array = myView.getCornersRadiusArray();
            }
            transitionValues.values.put("quavatro.co.uk.utlis.RoundingCornerTransition:CornerRadius", corner_radius_array);
        }
    }

    @Override
    public Animator createAnimator(final ViewGroup sceneRoot, final TransitionValues startValues, final TransitionValues endValues) {
        // Null when the view is absent from either scene; returning null means no animation runs
        // for it.
        if (startValues == null || endValues == null)
            return null;

        final float[] startRadius = (float[])startValues.values.get("quavatro.co.uk.utlis.RoundingCornerTransition:CornerRadius");
        final float[] endRadius = (float[])endValues.values.get("quavatro.co.uk.utlis.RoundingCornerTransition:CornerRadius");
        if (startRadius == null || endRadius == null) {
            return null;
        } else if (!(endValues.view instanceof RoundableImageView)) {
            return null;
        }

        final RoundableImageView voEndView = (RoundableImageView) endValues.view;
        // Throws IllegalArgumentException if the two arrays differ in length.
        final List<Integer> indices = findChangedIndices(startRadius, endRadius);

        // If every corner already matches, no animator is made.
        if (indices.size() == 0) {
            return null;
        }

        // Only the corners that differ are animated, each over its own start and end radius
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a fraction; each changed corner moves from its own start
                // radius to its own end radius.
                float fraction = (float) animation.getAnimatedValue();
                // The view's current array is passed so that unchanged corners keep their present
                // values; interpolateCorners clones it rather than editing it in place.
                float[] new_array = interpolateCorners(indices, fraction, startRadius, endRadius, voEndView.getCornersRadiusArray());
                voEndView.setCornersRadiusArray(new_array);
            }
        });
        return animator;
    }

    /**
     * Collects the positions whose values differ, so start {0, 0, 8, 8} and end {0, 16, 8, 0} give
     * [1, 3].
     */
    private List<Integer> findChangedIndices(float[] startCorners, float[] endCorners) {
        if (startCorners.length != endCorners.length) {
            throw new IllegalArgumentException("start and end animation values doesn't match");
        }
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < startCorners.length; i++) {
            if (startCorners[i] != endCorners[i]) {
                indices.add(i);
            }
        }
        return indices;
    }

    /**
     * Linear interpolation for each listed corner, so start 0, end 16 and fraction 0.25 give 4.
     * The listed indices must also fit within oldCorners.
     */
    private float[] interpolateCorners(List<Integer> indices, float fraction, float[] startCorners, float[] endCorners, float[] oldCorners) {
        float[] newCorners = oldCorners.clone();
        Iterator<Integer> iterator = indices.iterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            newCorners[index] = startCorners[index] + (endCorners[index] - startCorners[index]) * fraction;
        }
        return newCorners;
    }
}
