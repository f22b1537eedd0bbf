package quavatro.co.uk.schooljotter.general.presentation.event;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * A dialog posted on the EventBus; the activity creates and shows it.
 */
public interface DialogEvent {

    AlertDialog createDialog(Context context);

    boolean isDismissible();

    boolean isDismissOnAction();
}
