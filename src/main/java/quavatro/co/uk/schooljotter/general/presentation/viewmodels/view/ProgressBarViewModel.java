/*
 * Contract for a progress bar model: a boolean visibility setter, the visibility as an observable
 * int, and a plain int colour.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.databinding.ObservableInt;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface ProgressBarViewModel extends AttachableViewModel {
    void setProgressBarVisible(boolean isVisible);
    ObservableInt getProgressBarVisibility();
    int getProgressBarColor();
}
