/*
 * Contract for the main content area: it reacts to fragment changes by tag and exposes whether the
 * background should be a solid colour.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.databinding.ObservableBoolean;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface MainContentViewModel extends AttachableViewModel {

    void handleFragmentChange(String newFragmentTag);

    ObservableBoolean getBackgroundStateSolid();
}
