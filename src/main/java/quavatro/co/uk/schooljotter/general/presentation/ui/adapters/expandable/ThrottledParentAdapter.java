package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.b.l;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Expandable adapter that publishes parent row clicks as a stream. Repeat clicks within
 * throttleInterval of the first one are dropped.
 */
public abstract class ThrottledParentAdapter<P extends com.c.a.a.b_2<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder> extends com.c.a.b_2<P, C, PVH, CVH> {
    /**
     * In milliseconds. It is static and not final, so a change affects every adapter that
     * subscribes afterwards.
     */
    protected static int throttleInterval =  600 ;

    /**
     * Package-visible so ParentClickConsumer can emit into it.
     */
    io.b.j.d_2<PVH> parentClicks = io.b.j.a_2.a();
    private io.b.j.d_2<CVH> childClicks = io.b.j.a_2.a();

    /**
     * Holds every click subscription so they can be disposed together.
     */
    protected io.b.b.a_2 disposables = new io.b.b.a_2();

    public ThrottledParentAdapter(List<P> parentList) {
        super(parentList);
    }

    /**
     * Compares the current parent list with newList position by position, using the two abstract
     * comparisons. Neither list is modified.
     */
    public android.support.v7.g.b_2.b_3 calculateDiff(final List<P> newList) {
        final List<P> oldList = b();
        return android.support.v7.g.b_2.a(new android.support.v7.g.b_2.a_2() {

            @Override
            public int a() {
                return oldList.size();
            }

            @Override
            public int b() {
                return newList.size();
            }

            @Override
            public boolean a(int oldItemPosition, int newItemPosition) {
                return areParentItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean b(int oldItemPosition, int newItemPosition) {
                return areParentContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }
        });
    }
    protected abstract boolean areParentContentsTheSame(P p, P t1);

    protected abstract boolean areParentItemsTheSame(P p, P t1);


    // Disposes all click subscriptions.
    @Override public void b(RecyclerView recyclerView) {
        disposables.dispose();
    }
    public P getParentItem(int parentIndex) {
        return b().get(parentIndex);
    }


    /**
     * Returns null when the parent or its child list is null. An index outside the list still
     * throws from List.get.
     */
    public C getChildItem(int parentIndex, int childPosition) {
        return b() != null &&
                getParentItem(parentIndex) != null &&
                getParentItem(parentIndex).getChildList() != null ?
                getParentItem(parentIndex).getChildList().get(childPosition) : null;

    }


    /**
     * The parent argument is ignored and the item is looked up again by position. A null item
     * hides the row instead of binding it.
     */
    @Override public void a(PVH parentViewHolder, int parentPosition, P parent) {
        if (parentViewHolder != null) {
            if (getParentItem(parentPosition) != null) {
                parentViewHolder.bindParent( getParentItem(parentPosition));
            } else {
                parentViewHolder.a.setVisibility(View.GONE);
            }
        }
    }

    @Override public void a(CVH childViewHolder, int parentPosition, int childPosition, C child) {
        if (childViewHolder != null) {
            if (getParentItem(parentPosition) != null) {
                childViewHolder.bindChild(getChildItem(parentPosition, childPosition));
            } else {
                childViewHolder.a.setVisibility(View.GONE);
            }
        }
    }


    public l<PVH> getParentClicks() {
        return parentClicks;
    }

    protected void subscribeParentClicks(PVH parentViewHolder) {
        // Only the first click in each throttleInterval window reaches parentClicks, and the value
        // emitted is the holder. The subscription goes into disposables so b(RecyclerView) ends
        // it.
        disposables.a(com.e.a.b.a_2.a(parentViewHolder.a)
            .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS)
            .observeOn(io.b.a.b.a_2.a())
            .subscribe(ParentClickConsumer.create(this, parentViewHolder))
        );
    }

}
