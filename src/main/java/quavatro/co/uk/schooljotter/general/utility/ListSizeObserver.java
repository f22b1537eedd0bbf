package quavatro.co.uk.schooljotter.general.utility;

/**
 * Reports the list's current size to onSizeChanged after the notifications that carry a start
 * position and count.
 */
public abstract class ListSizeObserver extends android.a.o.a_2 {

    @Override
    public void a(android.a.o sender) {

    }

    @Override
    public void b(android.a.o sender, int positionStart, int itemCount) {
        // sender.size() is read after the change, so subclasses get the new total, not a delta.
        onSizeChanged(sender.size());
    }

    @Override
    public void a(android.a.o sender, int fromPosition, int toPosition, int itemCount)
    {

    }

    @Override
    public void c(android.a.o sender, int positionStart, int itemCount) {
        onSizeChanged(sender.size());
    }

    @Override
    public void a(android.a.o sender, int positionStart, int itemCount) {
        onSizeChanged(sender.size());
    }

    public abstract void onSizeChanged(int size);

}
