package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.a.o;

import java.util.List;

/**
 * When called with a parent position, attaches a child-list observer for that parent.
 */
final class ParentListChangeCallback implements com.b.a.a.f {

    private final ObservableExpandableAdapter adapter;
    private final List list;

    private ParentListChangeCallback(
            ObservableExpandableAdapter adapter, List list

    ) {
        this.adapter = adapter;
        this.list = list;
    }

    public static com.b.a.a.f create(
            ObservableExpandableAdapter adapter, List list
    ) {
        return new ParentListChangeCallback(
                adapter, list
        );
    }

    @Override
    public void a(
            int parentPosition
    ) {
        // Only observable child lists are watched. Other list types produce no notifications when
        // they change.
        final List childList = ((com.c.a.a.b_2) list.get(parentPosition)).getChildList();
        if (childList instanceof o) {
            ((o) childList).a(adapter.createListObserver(parentPosition));

        }

    }
}
