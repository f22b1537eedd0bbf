/*
 * Contract for a view model that posts the app rating prompt when its conditions are met, tied to
 * view attachment.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface AppRatingDialogViewModel extends AttachableViewModel {
    void showAppRatingDialogIfNeeded();
}
