/*
 * Supplies the gallery details view model. A ProgressBarViewModelImpl is built from a Context, and
 * a GalleryDetailsActivityViewModel takes that Context plus a ProgressBarViewModel, so the
 * progress bar must be provided first.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import android.content.Context;

import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsActivityViewModel;
import quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModelImpl;

public class GalleryModule {
    public ProgressBarViewModel provideProgressBarViewModel(Context context) {
        return new ProgressBarViewModelImpl(context);
    }

    public GalleryDetailsViewModel provideGalleryPresenter(Context context, ProgressBarViewModel progressBarViewModel) {
        return new GalleryDetailsActivityViewModel(context, progressBarViewModel);
    }
}
