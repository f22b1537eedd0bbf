/*
 * Observable base for data-binding view models that holds its context only weakly. Resources come
 * from that context while it is alive, otherwise from the application instance. onDestroy clears
 * the reference, and every later lookup then takes the fallback.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;

import quavatro.co.uk.schooljotter.Application;

public abstract class CommonViewModel extends android.databinding.BaseObservable {

    public WeakReference<Context> context;

    public CommonViewModel(Context context) {
        super();
        this.context = new WeakReference<>(context);
    }

    public void onStart(){}

    public void onStop(){}

    public void onDestroy(){
        context.clear();
    }

    protected Resources getResources() {
        return context.get() != null ? context.get().getResources()
                : Application.getInstance().getResources();
    }
}
