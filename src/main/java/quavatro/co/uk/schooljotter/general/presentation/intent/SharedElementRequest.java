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
        // toArray fills this array, which is sized to the list, so no null slot is left over.
        Pair[] pairs = new Pair[sharedElements.size()];
        return sharedElements.toArray(pairs);
    }

    public void setSharedElements(List<Pair<View, String>> sharedElements) {
        this.sharedElements = sharedElements;
    }
}
