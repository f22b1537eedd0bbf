/*
 * Holds the visibility of a loading indicator item, starting INVISIBLE so it keeps its space
 * without showing. onDestroy clears the field after the base cleanup, so it must not be read
 * afterwards.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.content.Context;
import android.databinding.ObservableInt;
import android.view.View;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;

public class LoaderItemViewModel extends CommonViewModel {

    public ObservableInt loaderVisibility;

    public LoaderItemViewModel(Context context) {
        super(context);
        this.loaderVisibility = new ObservableInt(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.loaderVisibility = null;
    }
}
