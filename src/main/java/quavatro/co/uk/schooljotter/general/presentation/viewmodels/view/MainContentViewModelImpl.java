/*
 * Tracks whether the main content background should be a solid colour, set from the tag of each
 * fragment change.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.ObservableBoolean;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;

public class MainContentViewModelImpl implements MainContentViewModel {

    private ObservableBoolean backgroundStateSolid;

    public MainContentViewModelImpl(Resources res) {
        backgroundStateSolid = new ObservableBoolean(false);
    }

    @Override
    public void handleFragmentChange(String tag) {

        // The tag must not be null because equals is called on it. "dashboard" always gets a
        // non-solid background, and every other tag takes the isBackgroundSolidColor resource.
        if (tag.equals("dashboard")) {
            backgroundStateSolid.set(false);
        } else {
            // Reads the resource through the application context on each change instead of caching
            // it.
            Context context = Application.getInstance().getApplicationContext();
            boolean res = context.getResources().getBoolean(R.bool.isBackgroundSolidColor);
            backgroundStateSolid.set(res);
        }
    }

    @Override
    public void onAttachToView() {
        // do nothing
    }

    @Override
    public void onDetachFromView() {
        // do nothing
    }

    @Override
    public ObservableBoolean getBackgroundStateSolid() {
        return backgroundStateSolid;
    }

}
