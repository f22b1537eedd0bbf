/*
 * Expandable adapter whose rows follow data-binding observable lists. Changes to the parent list
 * reach the base adapter's parent notifications through ObservableListListener. Changes to each
 * observable child list reach the child notifications through observers built by
 * createListObserver. The constructor wires the child observers for the given parents, and
 * setParentList then installs and observes the parent list. Binding shows or hides each row
 * depending on whether its parent exists. It also attaches one click listener per holder; parent
 * clicks go to a ListItemBinder and child clicks to a RangeBinder.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import quavatro.co.uk.schooljotter.general.presentation.callback.ListItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.callback.RangeBinder;

import java.util.Collection;
import java.util.List;

public abstract class ObservableExpandableAdapter<P extends com.bignerdranch.expandablerecyclerview.model.Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder> 
        extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<P, C, PVH, CVH> {
    protected ObservableList<P> parentList;

    private ListItemBinder itemClickListener;
    private RangeBinder childClickCallback;

    /**
     * A single instance is used for every add and remove, so removeOnListChangedCallback can find
     * the same object that was registered.
     */
    private ObservableListListener listObserver = new ObservableListListener(this);


    public ObservableExpandableAdapter(List<P> parentList) {
        super(parentList);
        // Observe each parent's child list for changes
        com.annimon.stream.IntStream.range(0, parentList.size())
                .forEach(
                        ParentListChangeCallback.create(this, parentList)
                );


        // this.parentList is still null here, so the identity check passes and the given list is
        // installed and observed.
        setParentList(parentList);

    }
    /**
     * Passing the current instance does nothing. An observable list is used directly, any other
     * collection is copied into a new observable list, and null clears the list. The base adapter
     * is handed the same list, as it counts and flattens the rows.
     */
    public void setParentList(Collection<P> parentList) {
        if (this.parentList != parentList) {
            //unregister the listener from the old list
            if (this.parentList != null) {
                // Changes to the old list no longer reach this adapter once it is replaced.
                this.parentList.removeOnListChangedCallback(listObserver);
                // The old list's rows are reported as removed before the new list is installed.
                notifyItemRangeRemoved(0, this.parentList.size());
            }
            //new list so register listeners
            if (parentList instanceof ObservableList) {
                this.parentList = (ObservableList<P>) parentList;
                // With false, the base adapter does not keep the expansion state of the previous
                // parents.
                super.setParentList(this.parentList, false);
                notifyDataSetChanged();
                // Here the observer is attached after notifyDataSetChanged, so the existing items
                // are not also reported as insertions.
                this.parentList.addOnListChangedCallback(listObserver);
            }  else if (parentList != null) {
                this.parentList = new android.databinding.ObservableArrayList<>();
                super.setParentList(this.parentList, false);
                // The observer is attached before addAll, so the copied items are reported as
                // insertions before notifyDataSetChanged runs.
                this.parentList.addOnListChangedCallback(listObserver);
                this.parentList.addAll(parentList);

                notifyDataSetChanged();
            } else {
                // Only this field is cleared, so getParentItem returns null for any index.
                this.parentList = null;
            }
        }
    }

    /**
     * Detaches only the parent-list observer. Child-list observers attached in the constructor
     * stay registered. The parent-list observer is registered again when the adapter is attached.
     */
    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (parentList != null) {
            parentList.removeOnListChangedCallback(listObserver);
        }
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (parentList != null) {
            // Removing first keeps one registration when the adapter is attached again.
            parentList.removeOnListChangedCallback(listObserver);
            parentList.addOnListChangedCallback(listObserver);
        }
    }
    public P getParentItem(int parentIndex) {
        // Returns null when no list is set. An index out of range still throws from the list.
        return parentList == null  ? null :  parentList.get(parentIndex);
    }


    public C getChildItem(int parentIndex, int childPosition) {
        // Any null link in the chain (no list, no parent, no child list) gives null. The child
        // index itself is not range-checked.
        return parentList != null &&
                getParentItem(parentIndex) != null &&
                getParentItem(parentIndex).getChildList() != null ?
                getParentItem(parentIndex).getChildList().get(childPosition) : null;

    }

    /**
     * The parent index is captured once, so it stays the same if parents are later inserted,
     * removed or moved. Whole-list onChanged events are ignored. A move is forwarded as one child
     * moving from fromPosition to toPosition.
     */
    final ObservableList.OnListChangedCallback createListObserver(final int parentIndex) {
        return new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {}

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart,
                                           int itemCount) {
                ObservableExpandableAdapter.this.notifyChildRangeChanged(parentIndex, positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int start,
                                            int count) {
                ObservableExpandableAdapter.this.notifyChildRangeInserted(parentIndex, start, count);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition,
                                         int toPosition, int itemCount) {
                ObservableExpandableAdapter.this.notifyChildMoved(parentIndex, fromPosition, toPosition);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int start,
                                           int count) {
                ObservableExpandableAdapter.this.notifyChildRangeRemoved(parentIndex, start, count);
            }
        };
    }

    @Override public void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent) {
        if (parentViewHolder != null) {
              // A null parent entry hides the row with GONE instead of binding it.
              if (getParentItem(parentPosition) != null) {
                parentViewHolder.itemView.setVisibility(View.VISIBLE);
                parentViewHolder.bindParent(getParentItem(parentPosition));
              } else {
                parentViewHolder.itemView.setVisibility(View.GONE);
              }
              // Holders are recycled, so the listener is attached only on the first bind. It reads
              // the holder's position when clicked, not at bind time.
              if (!parentViewHolder.itemView.hasOnClickListeners()) {
                  parentViewHolder.itemView.setOnClickListener(
                          ParentClickListener.create(this, parentViewHolder)
                  );
              }
        }
    }

    protected void onParentClick(PVH parentViewHolder) {

        if (itemClickListener != null) {
            // getAdapterPosition is the holder's position among all flattened parent and child
            // rows.
            itemClickListener.onItemClick(parentViewHolder.getAdapterPosition(), parentViewHolder.binding);
        }
    }

    @Override public void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child) {
        if (childViewHolder != null) {
            if (getParentItem(parentPosition) != null) {
                childViewHolder.itemView.setVisibility(View.VISIBLE);
                // The child is looked up again by position, and the child argument is not used.
                childViewHolder.bindChild(getChildItem(parentPosition, childPosition));
            } else {
                childViewHolder.itemView.setVisibility(View.GONE);
            }
            // The parent position is stored in ChildClickListener2 on the first bind only. Later
            // binds of the same recycled holder keep that first value.
            if (!childViewHolder.itemView.hasOnClickListeners()) {
                childViewHolder.itemView.setOnClickListener(
                        ChildClickListener2.create(this, childViewHolder, parentPosition)
                );
            }
        }
    }

    protected void onChildClick(CVH childViewHolder, int parentPosition) {

        if (childClickCallback != null) {
            // The child position sent is the holder's flattened adapter position.
            childClickCallback.onChildClick(parentPosition, childViewHolder.getAdapterPosition(),  childViewHolder.binding);
        }
    }
    


    /**
     * Passing null stops parent clicks from being reported.
     */
    public void setItemClickListener(ListItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
