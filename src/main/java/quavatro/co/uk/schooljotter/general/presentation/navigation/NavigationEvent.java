package quavatro.co.uk.schooljotter.general.presentation.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * An intent request posted on the EventBus; the activity starts it by its request type.
 */
public interface NavigationEvent {

    Intent createIntent(Activity activity);

    Boolean hasPermissions();

    String[] getPermissions();

    int getRequestType();
}
