/*
 * Turns ObservableList change callbacks into a single onSizeChanged hook that receives the list's
 * size after insertions, removals and item changes. Whole-list changes and moves are ignored.
 */
package quavatro.co.uk.schooljotter.general.utility;

public abstract class ListSizeObserver extends android.databinding.ObservableList.OnListChangedCallback {

    @Override
    public void onChanged(android.databinding.ObservableList sender) {

    }

    @Override
    public void onItemRangeInserted(android.databinding.ObservableList sender, int positionStart, int itemCount) {
        onSizeChanged(sender.size());
    }

    @Override
    public void onItemRangeMoved(android.databinding.ObservableList sender, int fromPosition, int toPosition, int itemCount)
    {

    }

    @Override
    public void onItemRangeRemoved(android.databinding.ObservableList sender, int positionStart, int itemCount) {
        onSizeChanged(sender.size());
    }

    @Override
    public void onItemRangeChanged(android.databinding.ObservableList sender, int positionStart, int itemCount) {
        // Item changes leave the size the same but still report it, so subclasses may get repeated
        // values.
        onSizeChanged(sender.size());
    }

    /**
     * Receives the sender's size as it stands after the change.
     */
    public abstract void onSizeChanged(int size);

}
