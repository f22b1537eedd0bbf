/*
 * The ObservableExpandableAdapter constructor runs this over parent indices. For each index it
 * takes that parent's child list and, only when that list is an ObservableList, registers an
 * adapter observer bound to the index.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.databinding.ObservableList;

import java.util.List;

final class ParentListChangeCallback implements com.annimon.stream.function.IntConsumer {

    private final ObservableExpandableAdapter adapter;
    private final List list;

    private ParentListChangeCallback(
            ObservableExpandableAdapter adapter, List list

    ) {
        this.adapter = adapter;
        this.list = list;
    }

    public static com.annimon.stream.function.IntConsumer create(
            ObservableExpandableAdapter adapter, List list
    ) {
        return new ParentListChangeCallback(
                adapter, list
        );
    }

    @Override
    public void accept(
            int parentPosition
    ) {
        // The list is raw, so each element is cast to Parent. An element of another type throws
        // ClassCastException.
        final List childList = ((com.bignerdranch.expandablerecyclerview.model.Parent) list.get(parentPosition)).getChildList();
        if (childList instanceof ObservableList) {
            ((ObservableList) childList).addOnListChangedCallback(adapter.createListObserver(parentPosition));

        }

    }
}
