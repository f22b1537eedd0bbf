package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.a.o;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import quavatro.co.uk.schooljotter.general.presentation.callback.ListItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.callback.RangeBinder;

import java.util.Collection;
import java.util.List;

/**
 * Expandable adapter that observes its parent list, so list changes become adapter notifications.
 * It also forwards row clicks to listeners.
 */
public abstract class ObservableExpandableAdapter<P extends com.c.a.a.b_2<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder> 
        extends com.c.a.b_2<P, C, PVH, CVH> {
    protected o<P> parentList;

    private ListItemBinder itemClickListener;
    private RangeBinder childClickCallback;

    private ObservableListListener listObserver = new ObservableListListener(this);


    /**
     * Child observers are attached once, for the parents present at construction. Each observer
     * keeps the index it was given.
     */
    public ObservableExpandableAdapter(List<P> parentList) {
        super(parentList);
        // Observe each parent's child list for changes
        com.b.a.c_2.a(0, parentList.size())
                .a(
                        ParentListChangeCallback.create(this, parentList)
                );


        // this.parentList is still null here, so the given list is always adopted. A null list has
        // already failed at size().
        setParentList(parentList);

    }
    /**
     * Passing the current instance does nothing. An observable list is used directly, any other
     * collection is copied into a new observable list, and null clears the list.
     */
    public void setParentList(Collection<P> parentList) {
        if (this.parentList != parentList) {
            //unregister the listener from the old list
            if (this.parentList != null) {
                this.parentList.b(listObserver);
                // Called with the old list's full size before switching to the new list.
                d(0, this.parentList.size());
            }
            //new list so register listeners
            if (parentList instanceof o) {
                this.parentList = (o<P>) parentList;
                e();
                this.parentList.a(listObserver);
            }  else if (parentList != null) {
                this.parentList = new android.a.j<>();
                // The observer is attached before addAll, so the copied items are reported as
                // insertions before e() runs.
                this.parentList.a(listObserver);
                this.parentList.addAll(parentList);

                e();
            } else {
                // With no list, getParentItem and getChildItem return null.
                this.parentList = null;
            }
        }
    }

    /**
     * Detaches only the parent-list observer. Child-list observers attached in the constructor
     * stay registered.
     */
    @Override public void b(RecyclerView recyclerView) {
        if (parentList != null) {
            parentList.b(listObserver);
        }
    }
    public P getParentItem(int parentIndex) {
        return parentList == null  ? null :  parentList.get(parentIndex);
    }


    public C getChildItem(int parentIndex, int childPosition) {
        return parentList != null &&
                getParentItem(parentIndex) != null &&
                getParentItem(parentIndex).getChildList() != null ?
                getParentItem(parentIndex).getChildList().get(childPosition) : null;

    }

    /**
     * Maps changes in one child list to notifications for parentIndex. The index is fixed when the
     * observer is created.
     */
    final o.a_2 createListObserver(final int parentIndex) {
        return new o.a_2() {
            // A whole-list change on a child list is not forwarded.
            @Override
            public void a(o sender) {}

            @Override
            public void a(o sender, int positionStart,
                                           int itemCount) {
                ObservableExpandableAdapter.this.c(parentIndex, positionStart, itemCount);
            }

            @Override
            public void b(o sender, int start,
                                            int count) {
                ObservableExpandableAdapter.this.a(parentIndex, start, count);
            }

            @Override
            public void a(o sender, int fromPosition,
                                         int toPosition, int itemCount) {
                // itemCount is not passed on; only the from and to positions are.
                ObservableExpandableAdapter.this.d(parentIndex, fromPosition, toPosition);
            }

            @Override
            public void c(o sender, int start,
                                           int count) {
                ObservableExpandableAdapter.this.b(parentIndex, start, count);
            }
        };
    }

    @Override public void a(PVH parentViewHolder, int parentPosition, P parent) {
        if (parentViewHolder != null) {
              if (getParentItem(parentPosition) != null) {
                parentViewHolder.bindParent(getParentItem(parentPosition));
              } else {
                parentViewHolder.a.setVisibility(View.GONE);
              }
              // Set only while the view has no click listener, so rebinding does not allocate a
              // new one.
              if (!parentViewHolder.a.hasOnClickListeners()) {
                  parentViewHolder.a.setOnClickListener(
                          ParentClickListener.create(this, parentViewHolder)
                  );
              }
        }
    }

    protected void onParentClick(PVH parentViewHolder) {

        // Parent clicks are dropped while no item click listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parentViewHolder.e(), parentViewHolder.binding);
        }
    }

    @Override public void a(CVH childViewHolder, int parentPosition, int childPosition, C child) {
        if (childViewHolder != null) {
            if (getParentItem(parentPosition) != null) {
                childViewHolder.bindChild(getChildItem(parentPosition, childPosition));
            } else {
                childViewHolder.a.setVisibility(View.GONE);
            }
            if (!childViewHolder.a.hasOnClickListeners()) {
                childViewHolder.a.setOnClickListener(
                        ChildClickListener2.create(this, childViewHolder, parentPosition)
                );
            }
        }
    }

    protected void onChildClick(CVH childViewHolder, int parentPosition) {

        if (childClickCallback != null) {
            childClickCallback.bindRange(parentPosition, childViewHolder.e(),  childViewHolder.binding);
        }
    }
    


    /**
     * Null stops parent clicks from being forwarded.
     */
    public void setItemClickListener(ListItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
