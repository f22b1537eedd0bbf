/*
 * Base for attachable view models with empty attach and detach hooks and a weakly held context.
 * getResources falls back to the application instance once the context has been collected.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;

import quavatro.co.uk.schooljotter.Application;

public class CommonViewModelImpl implements AttachableViewModel{


    protected WeakReference<Context> context;

    @Override public void onAttachToView() {
    }

    @Override public void onDetachFromView() {
    }
    public CommonViewModelImpl(Context context) {
        super();
        this.context = new WeakReference<>(context);
    }

    protected Resources getResources() {
        return context.get() != null ? context.get().getResources()
                : Application.getInstance().getResources();
    }
}
