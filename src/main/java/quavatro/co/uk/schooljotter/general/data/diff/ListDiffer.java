package quavatro.co.uk.schooljotter.general.data.diff;

import java.util.Collections;
import java.util.List;

/**
 * SortKeyed lists diff implementation with listener
 *
 * @param <T> type of the item in lists. Should be SortKeyed
 */
public class ListDiffer<T extends SortKeyed> {

    private DiffListener<T> listener;

    public ListDiffer(DiffListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Performs diff operation on specified lists. Both lists are sorted in place by sort key.
     * Matched elements are elements of both lists that have equal sort key.
     * Inserted element is an element of oldList whose sort key is not found in newList.
     * Removed element is an element of newList whose sort key is not found in oldList.
     *
     * @param oldList list of elements to take part in reference comparison
     * @param newList list of elements to take part in main diff processing
     */
    public void diff(List<T> oldList, List<T> newList) {
        // Both arguments are sorted in place, so callers see their own lists reordered.
        List<T> sortedOldList = sortByKey(oldList);
        List<T> sortedNewList = sortByKey(newList);

        // Walks from the end, so reported positions are indexes in the sorted lists and only
        // decrease. Removing at each reported index leaves lower indexes valid.
        int oldListIndex = sortedOldList.size() - 1;
        int newListIndex = sortedNewList.size() - 1;

        //Compare old and new list for matched, inserted or removed elements starting from the end
        while (oldListIndex >= 0 && newListIndex >= 0) {
            // An old key larger than the current new key cannot appear further down the new list.
            // Example: old [1,3], new [2,3] gives matched 3, removed 2 at 0, inserted 1 at 0.
            if (sortedOldList.get(oldListIndex).getSortKey() > sortedNewList.get(newListIndex).getSortKey()) {
                listener.onInserted(sortedOldList.get(oldListIndex), oldListIndex);
                --oldListIndex;
            } else if (sortedOldList.get(oldListIndex).getSortKey() == sortedNewList.get(newListIndex).getSortKey()) {
                listener.onMatched(sortedOldList.get(oldListIndex), sortedNewList.get(newListIndex));
                --oldListIndex;
                --newListIndex;
            } else {
                listener.onRemoved(sortedNewList.get(newListIndex), newListIndex);
                --newListIndex;
            }
        }

        //process remaining part of the new list as removed
        if (newListIndex >= 0) {
            while (newListIndex >= 0) {
                listener.onRemoved(sortedNewList.get(newListIndex), newListIndex);
                --newListIndex;
            }
        }

        //process remaining part of the old list as inserted
        if (oldListIndex >= 0) {
            while (oldListIndex >= 0) {
                listener.onInserted(sortedOldList.get(oldListIndex), oldListIndex);
                --oldListIndex;
            }
        }
    }

    private List<T> sortByKey(List<T> list) {
        Collections.sort(list, SortKeyComparator.getInstance());
        return list;
    }
}
