/*
 * Contract for the gallery details screen's view model: the activity stores its launch intent and
 * later handles it, binds the title field and drives a shared progress bar view model.
 */
package quavatro.co.uk.schooljotter.galleries.contracts;

import android.databinding.ObservableField;
import android.content.Intent;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;

public interface GalleryDetailsViewModel extends AttachableViewModel {
    ProgressBarViewModel getProgressBarViewModel();

    void handleIntent(Intent intent);

    ObservableField<String> getTitle();

    void storeIntent(Intent intent);
}
