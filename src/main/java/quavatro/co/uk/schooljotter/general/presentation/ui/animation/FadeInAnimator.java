/*
 * A Glide view animator that fades a loaded image in from 10% to full opacity, then reports
 * completion through an optional ImageLoadCallback.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bumptech.glide.request.animation.ViewPropertyAnimation;

import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;

public class FadeInAnimator implements ViewPropertyAnimation.Animator {

    private ViewUtils.ImageLoadCallback callback;
    private int durationMillis;

    public FadeInAnimator(ViewUtils.ImageLoadCallback callback, int durationMillis) {
        this.callback = callback;
        // Zero or negative durations fall back to 500 ms; for example, new FadeInAnimator(cb, 0)
        // fades over half a second.
        if (durationMillis > 0)
            this.durationMillis = durationMillis;
        else this.durationMillis = 500;
    }

    @Override
    public void animate(View view) {
        Animation fadeIn = new AlphaAnimation(0.1f, 1.0f);
        fadeIn.setDuration(durationMillis);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback is told onLoaded(true) only once the fade finishes, and is skipped
                // when none was given.
                if (callback != null) {
                    callback.onLoaded(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeIn);
    }
}
