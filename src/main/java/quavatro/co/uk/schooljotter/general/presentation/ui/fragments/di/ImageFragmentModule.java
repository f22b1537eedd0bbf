/*
 * Supplies the image fragment's view model by building the concrete implementation around the URL
 * processor it is given. The view model factory calls it whenever a new instance is needed.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.fragments.di;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.ImageFragmentViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.ImageFragmentViewModelImpl;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public class ImageFragmentModule {
    public ImageFragmentViewModel provideViewModel(UrlProcessor utility) {
        return new ImageFragmentViewModelImpl(utility);
    }
}
