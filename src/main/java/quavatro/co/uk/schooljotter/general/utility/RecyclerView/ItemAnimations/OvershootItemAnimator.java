package quavatro.co.uk.schooljotter.general.utility.RecyclerView.ItemAnimations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.af;
import android.view.animation.OvershootInterpolator;

public class OvershootItemAnimator extends af {

    private int lastAnimatedPosition = -2;

    @Override
    public boolean h(RecyclerView.w item) {
        return true;
    }

    @Override
    public boolean b(RecyclerView.w holder) {

        // The counter starts at -2 and rises by one per animated holder, not to d(); e.g. d() of 0
        // animates and the counter becomes -1.
        if (holder.d() > lastAnimatedPosition) {
            lastAnimatedPosition++;
            animateIn(holder);
            return false;
        } else {
            k(holder);
        }
        return false;
    }

    @Override
    public boolean a(RecyclerView.w oldHolder, RecyclerView.w newHolder, RecyclerView.e.c_2 preInfo, RecyclerView.e.c_2 postInfo) {
        clearView(newHolder);
        return false;
    }

    @Override
    public void d(RecyclerView.w item) {
        super.d(item);
        clearView(item);
    }

    /**
     * Hook for resetting the holder's view; does nothing.
     *
     * @param holder The view holder
     */
    private void clearView(RecyclerView.w holder) {
    }

    /**
     * Fade over 300 ms, grow from 30% scale and slide in from 400 px left over 400 ms, all started
     * together with overshoot tension 1.5.
     */
    private void animateIn(RecyclerView.w holder) {
        final Animator[] anims = new Animator[4];
        anims[0] = ObjectAnimator.ofFloat(holder.a, "alpha", 0, 1).setDuration(300);
        anims[1] = ObjectAnimator.ofFloat(holder.a, "scaleX", 0.3f, 1).setDuration(400);
        anims[2] = ObjectAnimator.ofFloat(holder.a, "scaleY", 0.3f, 1).setDuration(400);
        anims[3] = ObjectAnimator.ofFloat(holder.a, "translationX", -400, 0).setDuration(400);
        for (Animator anim : anims) {
            anim.setInterpolator(new OvershootInterpolator(1.5f));
            anim.start();
        }
    }
}
