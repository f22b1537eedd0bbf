package quavatro.co.uk.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager for lists whose items are replaced off the UI thread (the alerts
 * list sets its items before the diff is dispatched on the UI thread). A layout pass that runs in
 * between sees counts that do not match yet and RecyclerView throws IndexOutOfBoundsException
 * ("Inconsistency detected"); that pass is dropped here, and the dispatched diff lays the list out
 * again.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            timber.log.Timber.w(e, "List changed during layout");
        }
    }
}
