package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.a.o;

import java.lang.ref.WeakReference;

/**
 * Forwards parent-list changes to the adapter. The adapter is held weakly so a registered list
 * does not keep it alive.
 */
public class ObservableListListener extends o.a_2 {
    private final WeakReference<ObservableExpandableAdapter> adapter;

    public ObservableListListener(ObservableExpandableAdapter adapter) {
        this.adapter = new WeakReference<>(adapter);
    }
    @Override
    public void a(o sender) {
        // Every callback rereads the weak reference. Events that arrive after the adapter is
        // collected are dropped.
        com.c.a.b_2 adapterRef = adapter.get();

        if (adapterRef != null) {
            adapterRef.a(true);
        }
    }

    @Override
    public void a(o sender, int positionStart, int itemCount) {
        com.c.a.b_2 adapterRef = adapter.get();
        if (adapterRef != null) {
            adapterRef.h(positionStart, itemCount);
        }
    }

    @Override
    public void b(o sender, int positionStart, int itemCount) {

        com.c.a.b_2 adapterRef = adapter.get();
        if (adapterRef != null) {
            adapterRef.f(positionStart, itemCount);
        }    }

    @Override
    public void c(o sender, int positionStart, int itemCount) {
        com.c.a.b_2 adapterRef = adapter.get();
        if (adapterRef != null) {
            adapterRef.g(positionStart, itemCount);
        }    }

    @Override
    public void a(o sender, int fromPosition, int toPosition, int itemCount) {
        com.c.a.b_2 adapterRef = adapter.get();
        if (adapterRef != null) {
            // itemCount is not forwarded; only the from and to positions are.
            adapterRef.i(fromPosition, toPosition);
        }
    }
}
