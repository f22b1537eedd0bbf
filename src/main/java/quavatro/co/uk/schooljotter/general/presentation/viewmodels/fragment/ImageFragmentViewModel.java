/*
 * Contract for an image screen's view model: read the image address from a Bundle, then return the
 * URL to load.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment;

import android.os.Bundle;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface ImageFragmentViewModel extends AttachableViewModel {

   void getDataFromBundle(Bundle data);

   String getImageUrl();

}
