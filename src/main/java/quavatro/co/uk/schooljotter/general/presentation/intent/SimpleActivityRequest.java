/*
 * Builds an explicit Intent to the class given by setActivityClass, adding the extras Bundle only
 * when one was set. It never asks for permissions, and getRequestType returns 3.
 */
package quavatro.co.uk.schooljotter.general.presentation.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import quavatro.co.uk.schooljotter.general.presentation.snackbar.ActivityRequest;

public class SimpleActivityRequest implements ActivityRequest {

    private Bundle extras;
    private Class<?> activityClass;

    @Override
    public Intent createIntent(Activity activity) {

        Intent intent = new Intent(activity, activityClass);

        // With null extras, the bundle step is skipped and the Intent carries no extras.
        if(extras != null) {
            intent.putExtras(extras);
        }

        return intent;
    }

    @Override
    public Boolean hasPermissions() {
        return false;
    }

    @Override
    public String[] getPermissions() {
        return new String[0];
    }

    @Override
    public int getRequestType() {
        return 3;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }
}
