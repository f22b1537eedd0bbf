/*
 * Handles the open-link dialog's clicks: the positive button makes the toolbar view model post its
 * url as a view request, and any other button does nothing here.
 */
package quavatro.co.uk.schooljotter.webbrowser.viewmodels;

import android.app.Dialog;

import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;

final class ToolbarDialogListener implements DialogClickListener {

    private final BrowserToolbarViewModelImpl viewModel;

    private ToolbarDialogListener(BrowserToolbarViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    public static DialogClickListener create(BrowserToolbarViewModelImpl viewModel) {
        return new ToolbarDialogListener(viewModel);
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        switch (which) {
            case Dialog.BUTTON_POSITIVE:
                viewModel.openUrlInBrowser();
                break;
        }
    }
}
