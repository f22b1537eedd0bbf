/*
 * Expandable adapter base that turns parent-row clicks into a throttled Rx stream and compares
 * parent lists with DiffUtil. subscribeParentClicks feeds a row's RxView clicks through
 * throttleFirst and a ParentClickConsumer into the parentClicks subject, which getParentClicks
 * exposes. Each subscription is kept in disposables and cleared when the adapter leaves its
 * RecyclerView. Binding hides rows whose parent is null and otherwise hands the parent or child to
 * the holder.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ThrottledParentAdapter<P extends com.bignerdranch.expandablerecyclerview.model.Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder> extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<P, C, PVH, CVH> {
    /**
     * Being static, the value is shared by every instance. A change applies only to subscriptions
     * made afterwards, and the unit is milliseconds.
     */
    protected static int throttleInterval =  600 ;

    /**
     * Package-visible so ParentClickConsumer can push holders into it. A PublishSubject delivers
     * only clicks made after a subscriber joins.
     */
    io.reactivex.subjects.Subject<PVH> parentClicks = io.reactivex.subjects.PublishSubject.create();
    private io.reactivex.subjects.Subject<CVH> childClicks = io.reactivex.subjects.PublishSubject.create();

    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ThrottledParentAdapter(List<P> parentList) {
        super(parentList);
    }

    /**
     * The result is only computed and returned; nothing here applies it or swaps the list. For
     * example, with 2 old and 3 new parents, DiffUtil asks the two hooks about position pairs
     * drawn from 0–1 and 0–2.
     */
    public android.support.v7.util.DiffUtil.DiffResult calculateDiff(final List<P> newList) {
        final List<P> oldList = getParentList();
        return android.support.v7.util.DiffUtil.calculateDiff(new android.support.v7.util.DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return areParentItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return areParentContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }
        });
    }
    protected abstract boolean areParentContentsTheSame(P p, P t1);

    protected abstract boolean areParentItemsTheSame(P p, P t1);


    // Disposes all click subscriptions.
    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unlike dispose, clear leaves the container usable, so subscriptions added after a later
        // attach are kept.
        disposables.clear();
    }
    public P getParentItem(int parentIndex) {
        // An index out of range throws from the base adapter's list.
        return getParentList().get(parentIndex);
    }


    public C getChildItem(int parentIndex, int childPosition) {
        return getParentList() != null &&
                getParentItem(parentIndex) != null &&
                getParentItem(parentIndex).getChildList() != null ?
                getParentItem(parentIndex).getChildList().get(childPosition) : null;

    }


    @Override public void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent) {
        if (parentViewHolder != null) {
            if (getParentItem(parentPosition) != null) {
                parentViewHolder.itemView.setVisibility(View.VISIBLE);
                parentViewHolder.bindParent( getParentItem(parentPosition));
            } else {
                parentViewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override public void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child) {
        if (childViewHolder != null) {
            if (getParentItem(parentPosition) != null) {
                childViewHolder.itemView.setVisibility(View.VISIBLE);
                childViewHolder.bindChild(getChildItem(parentPosition, childPosition));
            } else {
                childViewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }


    public Observable<PVH> getParentClicks() {
        return parentClicks;
    }

    /**
     * Each call adds another subscription. With throttleInterval at 600, clicks at 0, 300 and 700
     * ms emit the holder only at 0 and 700 ms, delivered on the main thread.
     */
    protected void subscribeParentClicks(PVH parentViewHolder) {
        // Only the first click in each throttleInterval window reaches parentClicks, and the value
        // emitted is the holder. The subscription goes into disposables so
        // onDetachedFromRecyclerView ends it.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(parentViewHolder.itemView)
            .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ParentClickConsumer.create(this, parentViewHolder))
        );
    }

}
