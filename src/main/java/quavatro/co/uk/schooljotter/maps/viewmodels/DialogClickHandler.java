/*
 * Routes a dialog button press back to the map detail view model, so that only the positive button
 * opens the external maps app.
 */
package quavatro.co.uk.schooljotter.maps.viewmodels;

import android.app.Dialog;

import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;

final class DialogClickHandler implements DialogClickListener {

    final private MapViewModelImpl viewModel;

    public static DialogClickListener create(MapViewModelImpl viewModel) {
        return new DialogClickHandler(viewModel);
    }

    private DialogClickHandler(MapViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(Dialog dialog, int item) {
        // Any other button value, such as the negative one, does nothing here.
        if(item == Dialog.BUTTON_POSITIVE){
            viewModel.openMapsApp();
        }
    }
}
