package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.app.Dialog;

import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;

/**
 * Routes negative-button clicks to the listener that the view model it was created with builds for
 * that dialog.
 */
final /* synthetic */ class AppRatingNegativeClickListener implements DialogClickListener {
  private final AppRatingDialogViewModelImpl viewModel;

  private AppRatingNegativeClickListener(AppRatingDialogViewModelImpl viewModel) {
    this.viewModel = viewModel;
  }

  public static DialogClickListener create(AppRatingDialogViewModelImpl viewModel) {
    return new AppRatingNegativeClickListener(viewModel);
  }

  @Override 
  public void onClick(Dialog dialog, int action) {
    // The dialog and action are passed on unchanged.
    viewModel.getOnNegativeDialogClickListener().onClick(dialog, action);
  }
}
