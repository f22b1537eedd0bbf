package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.app.Dialog;

import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;

/**
 * Routes positive-button clicks to the listener that the view model it was created with builds for
 * that dialog.
 */
final /* synthetic */ class AppRatingPositiveClickListener implements DialogClickListener {
  private final AppRatingDialogViewModelImpl viewModel;

  private AppRatingPositiveClickListener(AppRatingDialogViewModelImpl viewModel) {
    this.viewModel = viewModel;
  }

  public static DialogClickListener create(AppRatingDialogViewModelImpl viewModel) {
    return new AppRatingPositiveClickListener(viewModel);
  }

  @Override 
  public void onClick(Dialog dialog, int action) {
    // The dialog and action are passed on unchanged.
    viewModel.getOnPositiveDialogClickListener().onClick(dialog, action);
  }
}
