/*
 * Lets the user pan and pinch-zoom an image by driving an image matrix from touch events, and
 * double-tap to animate between the starting view and a zoomed one. On the first touch, setupImage
 * takes the matrix the ImageView already fitted as the base, switches to the MATRIX scale type and
 * makes the scale limits relative to that base. Each gesture rebuilds currentMatrix from
 * savedMatrix, which is captured when the gesture begins, and fitToBounds then clamps scale and
 * translation. The shared touchMode field decides which handler a move reaches, and it blocks
 * touches while the double-tap animation runs.
 */
package quavatro.co.uk.jotterviews.layouts;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

public class ZoomImageView extends ImageView implements View.OnTouchListener {

    /**
     * Matrix at the start of the current drag or pinch. Each move starts again from it and applies
     * the total offset or scale since then, so changes never pile up across move events.
     */
    Matrix savedMatrix;
    /**
     * The matrix shown on screen. Each handler writes it and then passes it to setImageMatrix.
     */
    Matrix currentMatrix;

    /**
     * Position of the first finger at ACTION_DOWN. It is used for drag offsets and to tell a tap
     * from a drag.
     */
    PointF startPoint = new PointF();
    /**
     * Pinch centre taken at ACTION_POINTER_DOWN. It is also the pivot when clampedValues pulls the
     * scale back inside its limits, and it is (0, 0) until a pinch has happened.
     */
    PointF midPoint = new PointF();
    /**
     * Finger spacing at pinch start and the divisor for the pinch scale. Only a spacing above 10
     * px starts a pinch.
     */
    float startDistance = 1f;
    private float currentScale = 1f;
    /**
     * The nine matrix values captured at setup. A double tap compares against them and animates
     * back to them.
     */
    private float[] baseValues;
    boolean initialized = false;

    // 0 idle, 1 drag, 2 pinch zoom, 3 and 4 animating (4 = double tap zoom)
    private int touchMode;
    boolean boundsEnabled;
    float maxScale;
    float minScale;
    float doubleTapScale;
    boolean doubleTapZoomEnabled;
    boolean boundsLocked;
    private long lastTapTime = 0;
    /**
     * Milliseconds within which a second tap counts as a double tap.
     */
    private long doubleTapInterval;
    boolean hasMinScale;
    boolean hasMaxScale;

    private int drawableWidth = 0;
    private int drawableHeight = 0;
    private int viewWidth;
    private int viewHeight;
    boolean centerImage;

    @SuppressWarnings("unused")
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialized = false;

        savedMatrix = new Matrix();
        currentMatrix = new Matrix();
        startDistance = 1f;
        lastTapTime = 0;
        drawableWidth = 0;
        drawableHeight = 0;

        initDefaults(context, attrs);

        // The view listens to its own touches, so setting another OnTouchListener on it replaces
        // all of this handling.
        this.setOnTouchListener(this);
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // An image that arrives after the first touch (the photo after its loading placeholder)
        // is measured again, so bounds and centring use its size.
        readDrawableSize();
    }

    /**
     * Fixed defaults. minScale and maxScale are factors here and become absolute scales in
     * captureBaseMatrix; for example, a limit of 3 over a base scale of 0.5 gives 1.5.
     */
    private void initDefaults(Context context, AttributeSet attrs) {
        maxScale = 3f;
        minScale = 1f;
        doubleTapScale = 2f;
        hasMaxScale = true;
        hasMinScale = true;
        boundsEnabled = true;
        doubleTapZoomEnabled = true;
        boundsLocked = false;
        centerImage = true;
        doubleTapInterval = 250;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Setup waits for the first touch, when the view has been laid out, so getWidth, getHeight
        // and the ImageView's own fitted matrix are available.
        if (!initialized) {
            setupImage();
        }

        if (touchMode != 4) // ignore touches while double tap zoom animates
            handleTouch(event);

        // Returning true consumes every event, so the later MOVE and UP events of the gesture keep
        // arriving here.
        return true;
    }

    private void handleTouch(MotionEvent rawEvent) {
        int eventAction = rawEvent.getAction();

        switch (eventAction & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The gesture starts from the current state, and both drag offsets and tap
                // detection measure from startPoint.
                savedMatrix.set(currentMatrix);
                startPoint.set(rawEvent.getX(), rawEvent.getY());
                touchMode = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    dragImage(rawEvent);
                } else if (touchMode == 2) {
                    pinchZoom(rawEvent);
                }
                // Bounds are applied after every move, even when neither handler ran.
                fitToBounds();
                break;

            case MotionEvent.ACTION_UP:
                // A release within 8 px of the down point on each axis counts as a tap.
                onTap(rawEvent);

                if (touchMode != 4) { // ignore up if double tap zoom
                    fitToBounds();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = pointerSpacing(rawEvent);
                // A spacing of 10 px or less leaves the mode unchanged, so the pinch ratio never
                // divides by a near-zero distance.
                if (startDistance > 10f) {
                    savedMatrix.set(currentMatrix);
                    midpoint(midPoint, rawEvent);
                    touchMode = 2;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends the pinch, and the remaining finger does not drag until
                // a new ACTION_DOWN, because moves in mode 0 reach no handler.
                resetTouchMode();
                break;
            default:
                break;
        }

    }

    private void setupImage() {
        // The base matrix is read while the original scale type still sets the image matrix,
        // before applyMatrix switches to MATRIX.
        readDrawableSize();
        captureBaseMatrix();
        applyMatrix();
    }

    private void readDrawableSize() {
        // A missing drawable gives sizes of 0, so bounds then treat the image as smaller than the
        // view.
        drawableWidth = getDrawable() != null ? getDrawable().getIntrinsicWidth() : 0;
        drawableHeight = getDrawable() != null ? getDrawable().getIntrinsicHeight() : 0;
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void captureBaseMatrix() {
        Matrix currentImageMatrix = getImageMatrix();
        currentMatrix.set(currentImageMatrix);

        baseValues = new float[9];
        currentMatrix.getValues(baseValues);

        if (hasMinScale)
            minScale = baseValues[Matrix.MSCALE_X] * minScale;

        if (hasMaxScale)
            maxScale = baseValues[Matrix.MSCALE_X] * maxScale;
    }

    private void applyMatrix() {
        setImageMatrix(currentMatrix);
        setScaleType(ScaleType.MATRIX);

        initialized = true;
    }

    private void resetTouchMode() {
        // Animation modes 3 and 4 are kept, so lifting a finger cannot cut short a running
        // animation.
        touchMode = touchMode == 4 || touchMode == 3 ? touchMode : 0;
    }

    private void onTap(MotionEvent rawEvent) {
        int offsetX = (int) Math.abs(rawEvent.getX() - startPoint.x);
        int offsetY = (int) Math.abs(rawEvent.getY() - startPoint.y);

        if (offsetX < 8 && offsetY < 8) {
            onTapHook();
            checkDoubleTap();
        }
    }

    private void checkDoubleTap() {
        // A tap within doubleTapInterval of the previous one zooms. Resetting lastTapTime to 0
        // makes a third quick tap start a new pair instead of zooming again.
        if (System.currentTimeMillis() - lastTapTime < doubleTapInterval) {
            doubleTapZoom();
            lastTapTime = 0;
        } else {
            lastTapTime = System.currentTimeMillis();
        }
    }

    private void doubleTapZoom() {
        if (!doubleTapZoomEnabled) {
            return;
        }

        float[] currentValues = new float[9];
        currentMatrix.getValues(currentValues);
        // This is set before animating, so onTouch ignores touches and the UP that triggered the
        // zoom skips fitToBounds.
        touchMode = 4;

        // Only an exact match with the base counts as unzoomed. Any pan or zoom, however small,
        // makes the next double tap animate back to the base.
        if (matricesEqual(currentValues, baseValues)) {
            float[] targetValues = scaledValues(doubleTapScale);
            animateTo(targetValues);
        } else {
            animateTo(baseValues);
        }
    }

    private boolean matricesEqual(float[] values1, float[] values2) {
        return values1[0] == values2[0] && values1[Matrix.MTRANS_X] == values2[Matrix.MTRANS_X] &&
                values1[1] == values2[1] && values1[Matrix.MTRANS_Y] == values2[Matrix.MTRANS_Y] &&
                values1[2] == values2[2] && values1[Matrix.MPERSP_0] == values2[Matrix.MPERSP_0] &&
                values1[3] == values2[3] && values1[Matrix.MSCALE_X] == values2[Matrix.MSCALE_X] &&
                values1[4] == values2[4] && values1[Matrix.MSKEW_X] == values2[Matrix.MSKEW_X] &&
                values1[5] == values2[5] && values1[Matrix.MSKEW_Y] == values2[Matrix.MSKEW_Y] &&
                values1[6] == values2[6] && values1[Matrix.MPERSP_0] == values2[Matrix.MPERSP_0] &&
                values1[7] == values2[7] && values1[Matrix.MPERSP_1] == values2[Matrix.MPERSP_1] &&
                values1[8] == values2[8] && values1[Matrix.MPERSP_2] == values2[Matrix.MPERSP_2];
    }

    private void onTapHook() {
        // no-op
    }

    private void dragImage(MotionEvent rawEvent) {
        // Moves under 10 px from the down point leave the image where it is. Once past that, the
        // full offset from the down point is applied in one step.
        boolean tapMovement = distance(rawEvent.getX(), startPoint.x, rawEvent.getY(), startPoint.y) < 10f;

        if (tapMovement)
            return;

        currentMatrix.set(savedMatrix);
        currentMatrix.postTranslate(rawEvent.getX() - startPoint.x, rawEvent.getY() - startPoint.y);
        setImageMatrix(currentMatrix);
    }

    private void pinchZoom(MotionEvent rawEvent) {
        float newDistance = pointerSpacing(rawEvent);
        boolean pinchMovement = newDistance > 10f;

        if (!pinchMovement)
            return;

        currentMatrix.set(savedMatrix);
        // The scale is relative to the spacing at pinch start: fingers 100 px apart spread to 150
        // px give 1.5 on top of savedMatrix, applied about the pinch centre.
        currentScale = newDistance / startDistance;
        currentMatrix.postScale(currentScale, currentScale, midPoint.x, midPoint.y);
        setImageMatrix(currentMatrix);
    }

    private void fitToBounds() {
        if (!boundsEnabled || boundsLocked)
            return;

        float[] boundedValues = computeBoundedValues();

        currentMatrix.setValues(boundedValues);
        setImageMatrix(currentMatrix);
    }

    /**
     * For each axis, an image at least as large as the view keeps its translation between
     * -overflow and 0, so no gap shows at either edge. For example, a drawable 1000 px wide at
     * scale 1 in an 800 px view allows -200 to 0, so -250 becomes -200 and 30 becomes 0.
     */
    private float[] computeBoundedValues() {
        float[] boundedValues = clampedValues();
        PointF offset = new PointF(boundedValues[Matrix.MTRANS_X], boundedValues[Matrix.MTRANS_Y]);
        float overflowX = horizontalOverflow(boundedValues);
        float overflowY = verticalOverflow(boundedValues);
        boolean widthOverflow = overflowsWidth(boundedValues);
        boolean heightOverflow = overflowsHeight(boundedValues);

        if (widthOverflow) {
            if (-offset.x > overflowX) {
                boundedValues[Matrix.MTRANS_X] = -overflowX;
            }else if (offset.x > 0) {
                boundedValues[Matrix.MTRANS_X] = 0;
            }
        }else{
            // A smaller image is centred when centerImage is set, because overflowX becomes
            // -translateX and both tests then pin the translation to translateX; a 400 px image at
            // scale 1 in 800 px sits at 200. Without centring, translateX is 0 and overflowX is
            // negative, so the image is kept inside the view, between 0 and 400 in that example.
            float translateX = 0;

            if (centerImage) {
                translateX = (viewWidth - (drawableWidth * boundedValues[Matrix.MSCALE_X]))/2f;
                overflowX = -translateX;
            }

            if (-offset.x < overflowX) {
                boundedValues[Matrix.MTRANS_X] = -overflowX;
            } else if (offset.x < translateX) {
                boundedValues[Matrix.MTRANS_X] = translateX;
            }
        }

        if (heightOverflow){
            if (-offset.y > overflowY) {
                boundedValues[Matrix.MTRANS_Y] = -overflowY;
            } else if (offset.y > 0) {
                boundedValues[Matrix.MTRANS_Y] = 0;
            }
        } else {
            float translateY = 0;

            if (centerImage) {
                translateY = (viewHeight - (drawableHeight * boundedValues[Matrix.MSCALE_X]))/2f;
                overflowY = -translateY;
            }
            if (-offset.y < overflowY) {
                boundedValues[Matrix.MTRANS_Y] = -overflowY;
            } else if (offset.y < translateY) {
                boundedValues[Matrix.MTRANS_Y] = translateY;
            }
        }

        return boundedValues;
    }

    /**
     * Scale beyond a limit is multiplied back to exactly that limit about midPoint, which also
     * shifts the translation. For example, a scale of 4 with maxScale 3 gets a factor of 0.75.
     */
    private float[] clampedValues(){
        float[] returnedValues = new float[9];
        Matrix translatedMatrix = new Matrix();
        translatedMatrix.set(currentMatrix);

        translatedMatrix.getValues(returnedValues);
        if (returnedValues[Matrix.MSCALE_X] > maxScale)
            translatedMatrix.postScale(maxScale / returnedValues[Matrix.MSCALE_X], maxScale / returnedValues[Matrix.MSCALE_X], midPoint.x, midPoint.y);
        if (returnedValues[Matrix.MSCALE_X] < minScale)
            translatedMatrix.postScale(minScale / returnedValues[Matrix.MSCALE_X], minScale / returnedValues[Matrix.MSCALE_X], midPoint.x, midPoint.y);
        translatedMatrix.getValues(returnedValues);

        return returnedValues;
    }

    /**
     * @return The current matrix values scaled by the <b>times</b> parameter around the view centre.
     */
    private float[] scaledValues(float times) {
        float[] returnedValues = new float[9];
        Matrix translatedMatrix = new Matrix();
        translatedMatrix.set(currentMatrix);
        translatedMatrix.getValues(returnedValues);

        translatedMatrix.postScale(times, times, viewWidth / 2, viewHeight / 2);
        translatedMatrix.getValues(returnedValues);

        return returnedValues;
    }

    private boolean overflowsWidth(float[] values) {
        return values[Matrix.MSCALE_X] * drawableWidth >= getWidth();
    }

    private boolean overflowsHeight(float[] values) {
        return values[Matrix.MSCALE_X] * drawableHeight >= viewHeight;
    }

    private float horizontalOverflow(float[] values) {
        return values[Matrix.MSCALE_X] * drawableWidth - viewWidth;
    }

    private float verticalOverflow(float[] values) {
        return values[Matrix.MSCALE_X] * drawableHeight - viewHeight;
    }

    /**
     * Each posted run sets one intermediate matrix: every one of the nine values moves from start
     * to target by the eased fraction of 400 ms. At 200 ms the accelerate-decelerate curve gives
     * 0.5, so a translation going from 0 to -400 sits at -200.
     */
    private void animateTo(final float[] target) {
        final float[] start = new float[9];
        final float duration = 400;
        currentMatrix.getValues(start);

        final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        final long startTime = System.currentTimeMillis();

        post(new Runnable() {
            @Override
            public void run() {
                float[] currentMatrixValues = new float[9];

                float t = (System.currentTimeMillis() - startTime) / duration;
                if (t > 1f)
                    t = 1f;

                float ip = interpolator.getInterpolation(t);

                for (int i = 0; i < 9; i++)
                    currentMatrixValues[i] = start[i] + (target[i] - start[i]) * ip;

                currentMatrix.setValues(currentMatrixValues);
                setImageMatrix(currentMatrix);

                // Reposting stops at the end of the duration or once touchMode leaves the
                // animating states. At the end the mode returns to 0, so touches are handled
                // again.
                if (t < 1f && (touchMode == 3 || touchMode == 4)) {
                    post(this);
                } else if (touchMode == 4 || touchMode == 3) {
                    touchMode = 0;
                }
            }
        });

    }

    private float pointerSpacing(MotionEvent event) {
        // This needs at least two pointers and is reached only from ACTION_POINTER_DOWN and pinch
        // moves.
        return distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
    }

    /**
     * The parameters are both x values first, then both y values.
     */
    private float distance(float x0, float x1, float y0, float y1) {
        float x = x0 - x1;
        float y = y0 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midpoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * currentScale only changes during a pinch and holds that pinch's factor relative to its
     * starting matrix, so a double-tap zoom or bound clamping leaves this result unchanged.
     */
    public boolean isZoomed(){
        return currentScale > 1;
    }

}
