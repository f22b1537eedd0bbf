/*
 * Implements all five Transition.TransitionListener callbacks as no-ops, so a subclass passed to a
 * Transition overrides only the events it handles. TargetApi only silences the lint check, and
 * android.transition exists from Lollipop on.
 */
package quavatro.co.uk.schooljotter.general.utility.transition;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * Transition listener with empty callbacks, so a subclass overrides only the ones it needs.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TransitionListenerAdapter implements Transition.TransitionListener {

    /**
     * Each callback is empty, so a subclass override gains nothing from calling super.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
