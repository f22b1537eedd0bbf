/*
 * Logs each reported throwable through Timber, then posts a MessageSnackbarProvider to the default
 * EventBus so a subscriber there shows it, with the text read from the Resources passed in.
 */
package quavatro.co.uk.schooljotter.general.presentation.resources;

import android.content.res.Resources;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.snackbar.MessageSnackbarProvider;
import timber.log.Timber;

/**
 * Reports a failed request as the connection-failed snackbar.
 */
public class ResourcesHelperImpl implements ResourcesHelper {

    private final Resources resources;

    public ResourcesHelperImpl(Resources resources) {
        this.resources = resources;
    }

    @Override
    public void report(Throwable throwable) {
        Timber.e(throwable);
        // The text does not depend on the throwable, so every error shows the same message.
        EventBus.getDefault().post(new MessageSnackbarProvider(
                resources.getString(R.string.ServerConnectionFailed), 0));
    }
}
