/*
 * Plays an entrance animation for items added to a RecyclerView, fading, scaling and sliding each
 * view in with an overshoot. animateAdd uses a counter kept across calls to decide whether a
 * holder animates. animateIn starts its animators at once instead of queuing them for
 * runPendingAnimations, and change animations are skipped.
 */
package quavatro.co.uk.schooljotter.general.utility.RecyclerView.ItemAnimations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.animation.OvershootInterpolator;

public class OvershootItemAnimator extends DefaultItemAnimator {

    /**
     * Shared by every animateAdd call for the life of this animator; a holder animates only while
     * its layout position is above it.
     */
    private int lastAnimatedPosition = -2;

    /**
     * Returning true lets RecyclerView keep the same ViewHolder for a change instead of binding a
     * second one.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder item) {
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {

        // The counter starts at -2 and rises by one per animated holder, not to getLayoutPosition(); e.g. getLayoutPosition() of 0
        // animates and the counter becomes -1.
        if (holder.getLayoutPosition() > lastAnimatedPosition) {
            lastAnimatedPosition++;
            animateIn(holder);
            // The animators are already running, so false tells RecyclerView nothing is pending
            // for runPendingAnimations.
            return false;
        } else {
            // Holders at or below the counter skip the animation but still report the add as
            // finished.
            dispatchAddFinished(holder);
        }
        return false;
    }

    /**
     * Super is not called, so no default cross-fade runs for changes.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        clearView(newHolder);
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
        clearView(item);
    }

    /**
     * Hook for resetting the holder's view; does nothing.
     *
     * @param holder The view holder
     */
    private void clearView(RecyclerView.ViewHolder holder) {
    }

    private void animateIn(RecyclerView.ViewHolder holder) {
        final Animator[] anims = new Animator[4];
        anims[0] = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0, 1).setDuration(300);
        anims[1] = ObjectAnimator.ofFloat(holder.itemView, "scaleX", 0.3f, 1).setDuration(400);
        anims[2] = ObjectAnimator.ofFloat(holder.itemView, "scaleY", 0.3f, 1).setDuration(400);
        // With tension 1.5, the overshoot carries scale briefly past 1 and translation past 0
        // before settling.
        anims[3] = ObjectAnimator.ofFloat(holder.itemView, "translationX", -400, 0).setDuration(400);
        for (Animator anim : anims) {
            anim.setInterpolator(new OvershootInterpolator(1.5f));
            anim.start();
        }
    }
}
