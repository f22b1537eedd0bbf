/*
 * Linear layout manager that tells an optional loading delegate when rows change: added rows call
 * reload and removed rows call loadNextPage. The delegate is held weakly, so the layout manager
 * does not keep it alive. Once the delegate is collected, hasDelegate returns false.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import quavatro.co.uk.schooljotter.general.presentation.callback.LoadingCallbacks;

import java.lang.ref.WeakReference;

public class LinearLayoutManagerWithDelegate extends LinearLayoutManager {
    private WeakReference<LoadingCallbacks> delegate;

    public LinearLayoutManagerWithDelegate(Context context) {
        super(context);
    }
    // Only handled while a delegate is set; the delegate is told first.
    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (hasDelegate()) {
            delegate.get()
                    .reload();
            super.onItemsAdded(recyclerView, positionStart, itemCount);
        }
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (hasDelegate()) {
            delegate.get().loadNextPage();
            super.onItemsRemoved(recyclerView, positionStart, itemCount);
        }
    }  private boolean hasDelegate() {
        return (delegate != null) && (delegate.get() != null);
    }




    public void setDelegate(LoadingCallbacks delegate) {
        // Each call replaces the earlier reference. Passing null makes hasDelegate false, because
        // get then returns null.
        this.delegate = new WeakReference<>(delegate);
    }
}
