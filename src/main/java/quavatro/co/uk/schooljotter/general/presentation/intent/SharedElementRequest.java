package quavatro.co.uk.schooljotter.general.presentation.intent;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * class to encapsulate an intent with shared elements
 * and is used as a gateway between the ViewModel
 * and the activity.
 *
 */

public class SharedElementRequest extends ActivityIntentRequest {

    /**
     * Starts as an empty list, so the field is never null before setSharedElements is called.
     */
    private List<Pair<View, String>> sharedElements = new ArrayList<>();

    @Override
    public int getRequestType() {
        return 2;
    }

    /**
     * Builds scene transition options from the current shared element pairs.
     */
    public Bundle makeOptionsBundle(Activity activity) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, toSharedElementArray()).toBundle();

    }

    @SuppressWarnings("unchecked")
    private Pair<View, String>[] toSharedElementArray() {
        // toArray fills this one-slot array when the list holds at most one pair. Otherwise it
        // allocates a new array sized to the list.
        Pair[] pairs = new Pair[1];
        return sharedElements.toArray(pairs);
    }

    public void setSharedElements(List<Pair<View, String>> sharedElements) {
        this.sharedElements = sharedElements;
    }
}
