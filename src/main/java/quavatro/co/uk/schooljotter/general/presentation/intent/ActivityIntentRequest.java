package quavatro.co.uk.schooljotter.general.presentation.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import quavatro.co.uk.schooljotter.general.presentation.snackbar.ActivityRequest;

/**
 * class to serve as a gateway between the viewmodel
 * and the activity to perform the intent creation.
 *
 */

public class ActivityIntentRequest implements ActivityRequest {

    private int flags;
    private Bundle extras;
    private Class<?> activityClass;

    /**
     * This constructor leaves extras and the activity class unset, so set both before calling
     * createIntent.
     */
    public ActivityIntentRequest() {
        Log.v("intentreq", "request created");
    }

    public ActivityIntentRequest(Bundle extras, Class<?> activityClass) {
        this.extras = extras;
        this.activityClass = activityClass;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    /**
     * builds an intent from the suppplied activityClass and bundle
     * @param activity activity context
     * @return instance of intent
     */
    @Override
    public Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(extras);
        // setFlags replaces any flags already on the intent. With no setFlags call the value
        // written is 0.
        intent.setFlags(flags);

        Log.v("intentreq", "request builded");
        return intent;
    }

    @Override
    public Boolean hasPermissions() {
        // Never carries permissions, and getPermissions returns an empty array rather than null.
        return false;
    }

    @Override
    public String[] getPermissions(){
        return new String[0];
    }

    @Override
    public int getRequestType() {
        // Request type 0. SimpleActivityRequest uses 3 and SharedElementRequest uses 2.
        return 0;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
